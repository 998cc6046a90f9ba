/*
 * Links six layouts to their generated binding classes and converts between ids, tags and names.
 * getDataBinder translates a resource layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * code, checks the root view's tag against the expected "layout/<name>_0" string, then builds the
 * matching *BindingImpl. getLayoutId goes from tag string to resource id, and convertBrIdToString
 * from BR id to property name. All state is static tables filled in static initializers, and each
 * nested holder fills its table when first used.
 */
package com.briratia.hau.smarthome.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.profile.databinding.FragmentChangenameBindingImpl;
import com.briratia.hau.smarthome.profile.databinding.ItemSettingApplianceBindingImpl;
import com.briratia.hau.smarthome.profile.databinding.ItemSettingApplianceEditBindingImpl;
import com.briratia.hau.smarthome.profile.databinding.ItemSettingBindingImpl;
import com.briratia.hau.smarthome.profile.databinding.ItemSettingHelpBindingImpl;
import com.briratia.hau.smarthome.profile.databinding.ItemSettingLegalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTCHANGENAME = 1;

  private static final int LAYOUT_ITEMSETTING = 2;

  private static final int LAYOUT_ITEMSETTINGAPPLIANCE = 3;

  private static final int LAYOUT_ITEMSETTINGAPPLIANCEEDIT = 4;

  private static final int LAYOUT_ITEMSETTINGHELP = 5;

  private static final int LAYOUT_ITEMSETTINGLEGAL = 6;

  /**
   * Keys are R.layout ids and values are the local codes; the capacity of 6 matches the six
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.fragment_changename, LAYOUT_FRAGMENTCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.item_setting_appliance, LAYOUT_ITEMSETTINGAPPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.item_setting_appliance_edit, LAYOUT_ITEMSETTINGAPPLIANCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.item_setting_help, LAYOUT_ITEMSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.smarthome.profile.R.layout.item_setting_legal, LAYOUT_ITEMSETTINGLEGAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_setting gives 2 and reaches the LAYOUT_ITEMSETTING case, while
    // R.layout.fragment_settings is absent, gives 0 and drops to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root carries no tag is treated as an error rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHANGENAME: {
          // Calling equals on the constant accepts a tag of any type; any other tag, including a
          // different numeric suffix, reaches the throw below.
          if ("layout/fragment_changename_0".equals(tag)) {
            return new FragmentChangenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changename is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGAPPLIANCE: {
          if ("layout/item_setting_appliance_0".equals(tag)) {
            return new ItemSettingApplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_appliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGAPPLIANCEEDIT: {
          if ("layout/item_setting_appliance_edit_0".equals(tag)) {
            return new ItemSettingApplianceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_appliance_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGHELP: {
          if ("layout/item_setting_help_0".equals(tag)) {
            return new ItemSettingHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLEGAL: {
          if ("layout/item_setting_legal_0".equals(tag)) {
            return new ItemSettingLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_legal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a handled layout with an untagged first view
      // throws; every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The boxed result is tested for null before unboxing, so a tag missing from the map returns 0
    // instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not put in the table, for example localId 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependent mappers exist, so an empty list is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Keys mirror the BR constants, so each BR id converts back to its field name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8126464, "errorMessage");
      sKeys.put(8126465, "item");
      sKeys.put(8126466, "saveButtonEnabled");
      sKeys.put(1, "wifiNetwork");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, and values are the R.layout
     * ids those tags belong to.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_changename_0", com.briratia.hau.smarthome.profile.R.layout.fragment_changename);
      sKeys.put("layout/item_setting_0", com.briratia.hau.smarthome.profile.R.layout.item_setting);
      sKeys.put("layout/item_setting_appliance_0", com.briratia.hau.smarthome.profile.R.layout.item_setting_appliance);
      sKeys.put("layout/item_setting_appliance_edit_0", com.briratia.hau.smarthome.profile.R.layout.item_setting_appliance_edit);
      sKeys.put("layout/item_setting_help_0", com.briratia.hau.smarthome.profile.R.layout.item_setting_help);
      sKeys.put("layout/item_setting_legal_0", com.briratia.hau.smarthome.profile.R.layout.item_setting_legal);
    }
  }
}
