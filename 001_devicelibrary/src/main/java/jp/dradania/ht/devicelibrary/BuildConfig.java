package jp.dradania.ht.devicelibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "jp.dradania.ht.devicelibrary";
  @Deprecated
  public static final String APPLICATION_ID = "jp.dradania.ht.devicelibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "forITG600G650";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0.13";
}
