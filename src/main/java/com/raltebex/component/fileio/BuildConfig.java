package com.raltebex.component.fileio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /**
   * Constant values for this library build; the release type sets DEBUG to false.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.raltebex.component.fileio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
