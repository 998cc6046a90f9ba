/*
 * Base binding for the editable appliance row, holding a drag handle, an icon, a nickname and a
 * serial number inside a ConstraintLayout, plus one bindable Appliance. Its static inflate and
 * bind methods send every request to ViewDataBinding with this row's layout id, supplying the
 * default binding component unless a caller passes one. Callers inflate, then call setItem; the
 * abstract setItem is implemented by the concrete subclass, which keeps the value in mItem and
 * schedules the views to refresh.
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

public abstract class ItemSettingApplianceEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView serialnumber;

  /**
   * Holds whatever setItem last received; null before the first call.
   */
  @Bindable
  protected Appliance mItem;

  protected ItemSettingApplianceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView drag, ImageView icon, ConstraintLayout layout,
      TextView nickname, TextView serialnumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drag = drag;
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
  public static ItemSettingApplianceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingApplianceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingApplianceEditBinding>inflateInternal(inflater, R.layout.item_setting_appliance_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingApplianceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingApplianceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingApplianceEditBinding>inflateInternal(inflater, R.layout.item_setting_appliance_edit, null, false, component);
  }

  @NonNull
  public static ItemSettingApplianceEditBinding bind(@NonNull View view) {
    // For a view already inflated from item_setting_appliance_edit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingApplianceEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout id; ViewDataBinding returns the
    // binding registered for it.
    return (ItemSettingApplianceEditBinding)bind(component, view, R.layout.item_setting_appliance_edit);
  }
}
