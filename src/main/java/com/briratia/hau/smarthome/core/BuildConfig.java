/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.briratia.hau.smarthome.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.briratia.hau.smarthome.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Field from build type: release
  public static final com.briratia.hau.smarthome.core.ServerType serverType = com.briratia.hau.smarthome.core.ServerType.PROD;
}
