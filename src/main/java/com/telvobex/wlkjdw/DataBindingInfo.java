package com.telvobex.wlkjdw;

/**
 * This class will provide data binding layout info to LayoutBinder
 */
public class DataBindingInfo {
}
