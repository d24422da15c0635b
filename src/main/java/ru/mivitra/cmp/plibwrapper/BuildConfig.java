package ru.mivitra.cmp.plibwrapper;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "24.02.20";
  public static final String PLIB_IOS_REVISION_NUMBER = "49a96cee";
  public static final String LIBRARY_PACKAGE_NAME = "ru.mivitra.cmp.plibwrapper";
}
