/*
 * Maps this module's three layouts to their binding classes. Layout resource ids are first turned
 * into internal numbers 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must then
 * match the expected layout string before the binding is built. getLayoutId maps a tag back to a
 * layout id, convertBrIdToString turns BR ids into names, and collectDependencies lists the
 * base-adapter and core mappers. All tables are filled in static initializers and only read
 * afterwards.
 */
package com.briratia.hau.smarthome.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingFinishedBindingImpl;
import com.briratia.hau.smarthome.onboarding.databinding.FragmentOnboardingPermissionsBindingImpl;
import com.briratia.hau.smarthome.onboarding.databinding.ItemWifinetworkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * lookups treat as unknown.
   */
  private static final int LAYOUT_FRAGMENTONBOARDINGFINISHED = 1;

  private static final int LAYOUT_FRAGMENTONBOARDINGPERMISSIONS = 2;

  private static final int LAYOUT_ITEMWIFINETWORK = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_finished, LAYOUT_FRAGMENTONBOARDINGFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_permissions, LAYOUT_FRAGMENTONBOARDINGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifinetwork, LAYOUT_ITEMWIFINETWORK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in the table looks up as 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be checked, so it fails at once.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTONBOARDINGFINISHED: {
          // Example: R.layout.item_wifinetwork looks up as 3, and the tag must then equal
          // "layout/item_wifinetwork_0".
          if ("layout/fragment_onboarding_finished_0".equals(tag)) {
            return new FragmentOnboardingFinishedBindingImpl(component, view);
          }
          // A wrong tag throws instead of returning null, so a mismatched layout is reported at
          // once.
          throw new IllegalArgumentException("The tag for fragment_onboarding_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPERMISSIONS: {
          if ("layout/fragment_onboarding_permissions_0".equals(tag)) {
            return new FragmentOnboardingPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFINETWORK: {
          if ("layout/item_wifinetwork_0".equals(tag)) {
            return new ItemWifinetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifinetwork is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts; every path then returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested class, so it is only built the first time a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, just as a null tag does.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "wifiNetwork", and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two further mappers are returned, base adapters first and then the core module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briratia.hau.smarthome.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "wifiNetwork");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_onboarding_finished_0", R.layout.fragment_onboarding_finished);
      sKeys.put("layout/fragment_onboarding_permissions_0", R.layout.fragment_onboarding_permissions);
      sKeys.put("layout/item_wifinetwork_0", R.layout.item_wifinetwork);
    }
  }
}
