/*
 * Integer ids for this module's bindable names, mirrored by the mapper's lookups.
 */
package com.briratia.hau.smarthome.onboarding;

public class BR {
  public static final int _all = 0;

  public static final int wifiNetwork = 1;
}
