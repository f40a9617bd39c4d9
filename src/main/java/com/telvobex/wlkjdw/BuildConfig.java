package com.telvobex.wlkjdw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvevo.tangdi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "telvobex";
  public static final int VERSION_CODE = 150;
  public static final String VERSION_NAME = "1.0.150";
}
