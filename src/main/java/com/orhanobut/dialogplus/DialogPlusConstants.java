/*
 * Fixed build constants for the dialog package: debugging off, release build type, empty flavor
 * and version name, version code -1.
 */
package com.orhanobut.dialogplus;

public final class DialogPlusConstants {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.orhanobut.dialogplus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
