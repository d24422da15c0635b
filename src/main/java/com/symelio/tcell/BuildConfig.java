/**
 * Build constants of the app, as the Android build would generate them.
 */
package com.symelio.tcell;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.symelio.tcell";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 210049;
  public static final String VERSION_NAME = "2.0.9";
  // Fields from build type: release
  public static final String APP_NAME = "Tcell";
  public static final String CHAT_BACKGROUND_BASE_URL = "https://media.example:3310/download/Android_Backgrounds/";
  public static final boolean FINANCE_ENABLED = false;
}
