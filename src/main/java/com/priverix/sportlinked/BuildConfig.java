package com.priverix.sportlinked;

import com.priverix.sportlinked.constants.Dtap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_MODE = false;
  public static final boolean DTAP_SELECTABLE = false;
  public static final Dtap DEFAULT_DTAP = Dtap.PRODUCTION;
  public static final String APPLICATION_ID = "com.priverix.sportlinked.knbsb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "knbsb";
  public static final int VERSION_CODE = 2024011226;
  public static final String VERSION_NAME = "6.0.0";
}
