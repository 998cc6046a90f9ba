/*
 * Holds integer ids for observable binding properties, each value distinct: 0 for _all, 1 for
 * wifiNetwork, and 8192000 to 8192019 for the rest. DataBinderMapperImpl.convertBrIdToString maps
 * each of these values back to its field name, so a change here needs the same change in its name
 * table.
 */
package com.briratia.hau.smarthome.home;

public class BR {
  public static final int _all = 0;

  public static final int addButtonVisible = 8192000;

  public static final int alarm = 8192001;

  public static final int apiError = 8192002;

  public static final int appliance = 8192003;

  public static final int controlsEnabled = 8192004;

  public static final int errorMessage = 8192005;

  public static final int filter = 8192006;

  public static final int hasConnection = 8192007;

  public static final int header = 8192008;

  public static final int item = 8192009;

  public static final int loading = 8192010;

  public static final int maxTemp = 8192011;

  public static final int minTemp = 8192012;

  public static final int saveButtonEnabled = 8192013;

  public static final int serialStatus = 8192014;

  public static final int state = 8192015;

  public static final int target = 8192016;

  public static final int tile = 8192017;

  public static final int unit = 8192018;

  /**
   * This id sits at 1 rather than in the 8192000 block, and the mapper's name table uses the same
   * 1.
   */
  public static final int wifiNetwork = 1;

  public static final int zone = 8192019;
}
