package me.id.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.id.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "allVersionsProduction";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "0.2.2";
  // Field from product flavor: allVersions
  public static final String FLAVOR_version = "allVersions";
  // Field from product flavor: production
  public static final String FLAVOR_env = "production";
}
