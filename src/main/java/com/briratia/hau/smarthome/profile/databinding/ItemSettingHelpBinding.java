/*
 * Holds the views of the item_setting_help row along with its item variable. The binding is
 * created either by inflating that layout or by binding a view that was already inflated from it.
 * Each inflate and bind overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, and that overload hands R.layout.item_setting_help to
 * ViewDataBinding. setItem is abstract, so a concrete subclass stores the item and updates title,
 * subtitle and arrow from it.
 */
package com.briratia.hau.smarthome.profile.databinding;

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

import com.briratia.hau.smarthome.profile.R;
import com.briratia.hau.smarthome.profile.help.HelpOptionItem;

/**
 * Binding for item_setting_help with one variable, item: title, subtitle and, for a clickable
 * item, the arrow.
 */
public abstract class ItemSettingHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setItem stores an item, and getItem returns it unchanged.
   */
  @Bindable
  protected HelpOptionItem mItem;

  protected ItemSettingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Null is allowed here, and the subclass decides what the views show for a null item.
   */
  public abstract void setItem(@Nullable HelpOptionItem item);

  @Nullable
  public HelpOptionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for the layout params, and attachToRoot true also adds the inflated row to
    // root.
    return ViewDataBinding.<ItemSettingHelpBinding>inflateInternal(inflater, R.layout.item_setting_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no container layout params and is not attached, so the caller
    // must add it.
    return ViewDataBinding.<ItemSettingHelpBinding>inflateInternal(inflater, R.layout.item_setting_help, null, false, component);
  }

  @NonNull
  public static ItemSettingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from item_setting_help.
   */
  @Deprecated
  public static ItemSettingHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingHelpBinding)bind(component, view, R.layout.item_setting_help);
  }
}
