/*
 * Defines the typed base for an appliance row in the settings list: an icon, a nickname, a serial
 * number and an arrow inside a ConstraintLayout, plus one bindable Appliance. The static inflate
 * and bind methods route through ViewDataBinding, using either the default binding component or
 * one the caller passes. After inflating, callers hand over the appliance with setItem. That
 * method is abstract and is where a concrete subclass stores the value and schedules the views to
 * refresh, while getItem only returns what was stored last.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance;
import com.briratia.hau.smarthome.profile.R;

public abstract class ItemSettingApplianceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView serialnumber;

  /**
   * The appliance last passed to setItem; null until one is set.
   */
  @Bindable
  protected Appliance mItem;

  protected ItemSettingApplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView icon, ConstraintLayout layout, TextView nickname,
      TextView serialnumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.icon = icon;
    this.layout = layout;
    this.nickname = nickname;
    this.serialnumber = serialnumber;
  }

  public abstract void setItem(@Nullable Appliance item);

  @Nullable
  public Appliance getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application's default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingApplianceBinding>inflateInternal(inflater, R.layout.item_setting_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemSettingApplianceBinding>inflateInternal(inflater, R.layout.item_setting_appliance, null, false, component);
  }

  @NonNull
  public static ItemSettingApplianceBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingApplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id and casts it to this type.
    return (ItemSettingApplianceBinding)bind(component, view, R.layout.item_setting_appliance);
  }
}
