package com.briratia.hau.smarthome.splash;

/**
 * Property ids for data binding. The keys in DataBinderMapperImpl.InnerBrLookup must mirror these
 * values.
 */
public class BR {
  public static final int _all = 0;

  public static final int buttonEnabled = 8257536;
}
