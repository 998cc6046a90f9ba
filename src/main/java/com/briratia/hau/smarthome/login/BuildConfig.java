package com.briratia.hau.smarthome.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.briratia.hau.smarthome.login";
  public static final String BUILD_TYPE = "release";
  public static final String OAUTH_KEY = "YOUR_OAUTH_KEY";
  public static final String REDIRECT_URL = "com.briratia.hau.smartdevice://auth";
  public static final String CLIENT = "?UXF!uPvZ08zxvZ$fVnSvRBwFWQrG[V1F!fdujj4]rdc?";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
