/*
 * Connects the androidx data binding library to this module's layouts. A static table turns each
 * R.layout id into a local constant from 1 to 17. getDataBinder switches on that constant, checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, throwing when the tag differs. getLayoutId goes the other way, from tag to layout id,
 * and convertBrIdToString turns BR property ids into names. The tables are static and filled once,
 * so adding a layout needs a constant, an entry in both tables and a new switch case.
 */
package com.briratia.hau.smarthome.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.databinding.DialogModalIceMakerControlBindingImpl;
import com.briratia.hau.smarthome.home.databinding.DialogModalTemperatureBindingImpl;
import com.briratia.hau.smarthome.home.databinding.FragmentAlarmListBindingImpl;
import com.briratia.hau.smarthome.home.databinding.FragmentHomeBindingImpl;
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterNameBindingImpl;
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterOldSdbBindingImpl;
import com.briratia.hau.smarthome.home.databinding.FragmentRegisterSerialBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemAlarmBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemAlarmEmptyBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemAlarmHeaderBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemAlarmInactiveBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemAlarmNoNotificationsBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemApplianceBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemTileBiofreshBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemTileIceMakerBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemTileTemperatureBindingImpl;
import com.briratia.hau.smarthome.home.databinding.ItemTileToggleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_DIALOGMODALICEMAKERCONTROL = 1;

  private static final int LAYOUT_DIALOGMODALTEMPERATURE = 2;

  private static final int LAYOUT_FRAGMENTALARMLIST = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTREGISTERNAME = 5;

  private static final int LAYOUT_FRAGMENTREGISTEROLDSDB = 6;

  private static final int LAYOUT_FRAGMENTREGISTERSERIAL = 7;

  private static final int LAYOUT_ITEMALARM = 8;

  private static final int LAYOUT_ITEMALARMEMPTY = 9;

  private static final int LAYOUT_ITEMALARMHEADER = 10;

  private static final int LAYOUT_ITEMALARMINACTIVE = 11;

  private static final int LAYOUT_ITEMALARMNONOTIFICATIONS = 12;

  private static final int LAYOUT_ITEMAPPLIANCE = 13;

  private static final int LAYOUT_ITEMTILEBIOFRESH = 14;

  private static final int LAYOUT_ITEMTILEICEMAKER = 15;

  private static final int LAYOUT_ITEMTILETEMPERATURE = 16;

  private static final int LAYOUT_ITEMTILETOGGLE = 17;

  /**
   * Maps R.layout ids to the local constants above, and its capacity matches the seventeen
   * entries. A layout left out of this table makes getDataBinder return null for it, even if a
   * switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modal_ice_maker_control, LAYOUT_DIALOGMODALICEMAKERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modal_temperature, LAYOUT_DIALOGMODALTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_list, LAYOUT_FRAGMENTALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_name, LAYOUT_FRAGMENTREGISTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_old_sdb, LAYOUT_FRAGMENTREGISTEROLDSDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_serial, LAYOUT_FRAGMENTREGISTERSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_empty, LAYOUT_ITEMALARMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_header, LAYOUT_ITEMALARMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_inactive, LAYOUT_ITEMALARMINACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_no_notifications, LAYOUT_ITEMALARMNONOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appliance, LAYOUT_ITEMAPPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_biofresh, LAYOUT_ITEMTILEBIOFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_ice_maker, LAYOUT_ITEMTILEICEMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_temperature, LAYOUT_ITEMTILETEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile_toggle, LAYOUT_ITEMTILETOGGLE);
  }

  /**
   * Resolves one root view: it finds the local constant, requires a tag, then picks the case whose
   * expected tag equals the view's tag. Each case either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that is not in the table, such as one from another module, yields 0 and falls through
    // to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails here with a RuntimeException rather than returning null,
      // so a missing tag is never mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGMODALICEMAKERCONTROL: {
          // The literal is the receiver of equals, so a tag of any other type or value simply
          // fails the test. For example, R.layout.fragment_home maps to 4, and only the tag
          // "layout/fragment_home_0" passes there; anything else throws IllegalArgumentException
          // with the received tag.
          if ("layout/dialog_modal_ice_maker_control_0".equals(tag)) {
            return new DialogModalIceMakerControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal_ice_maker_control is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODALTEMPERATURE: {
          if ("layout/dialog_modal_temperature_0".equals(tag)) {
            return new DialogModalTemperatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMLIST: {
          if ("layout/fragment_alarm_list_0".equals(tag)) {
            return new FragmentAlarmListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERNAME: {
          if ("layout/fragment_register_name_0".equals(tag)) {
            return new FragmentRegisterNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTEROLDSDB: {
          if ("layout/fragment_register_old_sdb_0".equals(tag)) {
            return new FragmentRegisterOldSdbBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_old_sdb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSERIAL: {
          if ("layout/fragment_register_serial_0".equals(tag)) {
            return new FragmentRegisterSerialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARM: {
          if ("layout/item_alarm_0".equals(tag)) {
            return new ItemAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMEMPTY: {
          if ("layout/item_alarm_empty_0".equals(tag)) {
            return new ItemAlarmEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMHEADER: {
          if ("layout/item_alarm_header_0".equals(tag)) {
            return new ItemAlarmHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMINACTIVE: {
          if ("layout/item_alarm_inactive_0".equals(tag)) {
            return new ItemAlarmInactiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARMNONOTIFICATIONS: {
          if ("layout/item_alarm_no_notifications_0".equals(tag)) {
            return new ItemAlarmNoNotificationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_no_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLIANCE: {
          if ("layout/item_appliance_0".equals(tag)) {
            return new ItemApplianceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_appliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTILEBIOFRESH: {
          if ("layout/item_tile_biofresh_0".equals(tag)) {
            return new ItemTileBiofreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tile_biofresh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTILEICEMAKER: {
          if ("layout/item_tile_ice_maker_0".equals(tag)) {
            return new ItemTileIceMakerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tile_ice_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTILETEMPERATURE: {
          if ("layout/item_tile_temperature_0".equals(tag)) {
            return new ItemTileTemperatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tile_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTILETOGGLE: {
          if ("layout/item_tile_toggle_0".equals(tag)) {
            return new ItemTileToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tile_toggle is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids missing from the lookup table, because every matched
    // case returns or throws.
    return null;
  }

  /**
   * Resolves a layout that has several root views, using only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every path through this method returns null. For a known
      // layout, the tag check above can still throw when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. For example, "layout/item_alarm_0"
   * gives R.layout.item_alarm, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so an id not listed in InnerBrLookup yields
   * null rather than a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new empty list, so this mapper names no other mappers for the library to consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * This nested holder is initialized by Java only on its first use, so the name table is built
   * when convertBrIdToString is first called, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys must match the values in BR, with a capacity of 22 for its 22 entries. For example,
     * 8192009 maps to "item" and 1 maps to "wifiNetwork".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8192000, "addButtonVisible");
      sKeys.put(8192001, "alarm");
      sKeys.put(8192002, "apiError");
      sKeys.put(8192003, "appliance");
      sKeys.put(8192004, "controlsEnabled");
      sKeys.put(8192005, "errorMessage");
      sKeys.put(8192006, "filter");
      sKeys.put(8192007, "hasConnection");
      sKeys.put(8192008, "header");
      sKeys.put(8192009, "item");
      sKeys.put(8192010, "loading");
      sKeys.put(8192011, "maxTemp");
      sKeys.put(8192012, "minTemp");
      sKeys.put(8192013, "saveButtonEnabled");
      sKeys.put(8192014, "serialStatus");
      sKeys.put(8192015, "state");
      sKeys.put(8192016, "target");
      sKeys.put(8192017, "tile");
      sKeys.put(8192018, "unit");
      sKeys.put(1, "wifiNetwork");
      sKeys.put(8192019, "zone");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag checks in getDataBinder. The
   * keys must be spelled exactly as the switch literals, or getLayoutId returns 0 for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/dialog_modal_ice_maker_control_0", R.layout.dialog_modal_ice_maker_control);
      sKeys.put("layout/dialog_modal_temperature_0", R.layout.dialog_modal_temperature);
      sKeys.put("layout/fragment_alarm_list_0", R.layout.fragment_alarm_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_register_name_0", R.layout.fragment_register_name);
      sKeys.put("layout/fragment_register_old_sdb_0", R.layout.fragment_register_old_sdb);
      sKeys.put("layout/fragment_register_serial_0", R.layout.fragment_register_serial);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_alarm_empty_0", R.layout.item_alarm_empty);
      sKeys.put("layout/item_alarm_header_0", R.layout.item_alarm_header);
      sKeys.put("layout/item_alarm_inactive_0", R.layout.item_alarm_inactive);
      sKeys.put("layout/item_alarm_no_notifications_0", R.layout.item_alarm_no_notifications);
      sKeys.put("layout/item_appliance_0", R.layout.item_appliance);
      sKeys.put("layout/item_tile_biofresh_0", R.layout.item_tile_biofresh);
      sKeys.put("layout/item_tile_ice_maker_0", R.layout.item_tile_ice_maker);
      sKeys.put("layout/item_tile_temperature_0", R.layout.item_tile_temperature);
      sKeys.put("layout/item_tile_toggle_0", R.layout.item_tile_toggle);
    }
  }
}
