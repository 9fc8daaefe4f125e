/*
 * Build constants that are static final primitives and Strings, so Java inlines them into any code
 * that reads them at compile time.
 */
package com.lorrorex.zixun;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrorex.zixun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kuchuan";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
