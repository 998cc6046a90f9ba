/*
 * Integer ids for binding properties, each paired with its name in DataBinderMapperImpl's reverse
 * lookup table.
 */
package com.briratia.hau.smarthome.profile;

public class BR {
  public static final int _all = 0;

  public static final int errorMessage = 8126464;

  public static final int item = 8126465;

  public static final int saveButtonEnabled = 8126466;

  public static final int wifiNetwork = 1;
}
