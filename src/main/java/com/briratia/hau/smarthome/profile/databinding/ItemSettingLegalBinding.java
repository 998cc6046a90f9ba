/*
 * Holds the four views of the item_setting_legal row (arrow, consent switch, subtitle and title)
 * along with its item variable. The binding is created by inflating that layout or by binding a
 * view already inflated from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one, and that overload
 * hands R.layout.item_setting_legal to ViewDataBinding. setItem is abstract, so a concrete
 * subclass stores the item and updates the views from it.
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
import com.briratia.hau.smarthome.profile.legal.ui.LegalOptionItem;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for item_setting_legal with one variable, item: title and subtitle. The adapter shows
 * the consent switch or the arrow for the item's kind.
 */
public abstract class ItemSettingLegalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  /**
   * Nothing in this class sets the switch's checked state, visibility or listener, so code that
   * holds the binding must set them.
   */
  @NonNull
  public final SwitchMaterial consentSwitch;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setItem stores an item, and getItem returns it unchanged.
   */
  @Bindable
  protected LegalOptionItem mItem;

  protected ItemSettingLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, SwitchMaterial consentSwitch, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.consentSwitch = consentSwitch;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Null is allowed, and what the title and subtitle show for a null item depends on the
   * implementing subclass.
   */
  public abstract void setItem(@Nullable LegalOptionItem item);

  @Nullable
  public LegalOptionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies the layout params, and attachToRoot true also adds the row to root.
    return ViewDataBinding.<ItemSettingLegalBinding>inflateInternal(inflater, R.layout.item_setting_legal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no container layout params and is not attached, so the caller
    // has to add it itself.
    return ViewDataBinding.<ItemSettingLegalBinding>inflateInternal(inflater, R.layout.item_setting_legal, null, false, component);
  }

  @NonNull
  public static ItemSettingLegalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from item_setting_legal.
   */
  @Deprecated
  public static ItemSettingLegalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingLegalBinding)bind(component, view, R.layout.item_setting_legal);
  }
}
