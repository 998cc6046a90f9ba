/*
 * Declares the data-binding holder for one Wi-Fi network row: a lock icon, an SSID text view, a
 * signal-strength icon and a bindable WifiNetwork variable. Setting the variable is left abstract
 * for a subclass that writes the views. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the row layout, and the bind overloads go through
 * ViewDataBinding.bind. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.network.WifiNetwork;
import com.briratia.hau.smarthome.onboarding.R;

public abstract class ItemWifinetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wifiNetworkLock;

  @NonNull
  public final TextView wifiSsid;

  @NonNull
  public final ImageView wifiStrength;

  /**
   * Written only by the subclass setter; the getter returns it unchanged, so it may be null.
   */
  @Bindable
  protected WifiNetwork mWifiNetwork;

  /**
   * The local field count is passed on to ViewDataBinding. The three view references arrive
   * already resolved from the layout.
   */
  protected ItemWifinetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wifiNetworkLock, TextView wifiSsid, ImageView wifiStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiNetworkLock = wifiNetworkLock;
    this.wifiSsid = wifiSsid;
    this.wifiStrength = wifiStrength;
  }

  /**
   * The implementation must store the value and schedule a rebind, so the views reflect the new
   * network.
   */
  public abstract void setWifiNetwork(@Nullable WifiNetwork wifiNetwork);

  @Nullable
  public WifiNetwork getWifiNetwork() {
    return mWifiNetwork;
  }

  @NonNull
  public static ItemWifinetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifinetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed to inflateInternal as given, so
    // attaching is left to the inflater.
    return ViewDataBinding.<ItemWifinetworkBinding>inflateInternal(inflater, R.layout.item_wifinetwork, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifinetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifinetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated detached.
    return ViewDataBinding.<ItemWifinetworkBinding>inflateInternal(inflater, R.layout.item_wifinetwork, null, false, component);
  }

  public static ItemWifinetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifinetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the row layout is narrowed to this type; the view must come from
    // item_wifinetwork for the cast to hold.
    return (ItemWifinetworkBinding)bind(component, view, R.layout.item_wifinetwork);
  }
}
