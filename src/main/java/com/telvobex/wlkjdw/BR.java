/*
 * Data-binding registry that holds only the _all field id, 0.
 */
package com.telvobex.wlkjdw;

public class BR {
  public static final int _all = 0;
}
