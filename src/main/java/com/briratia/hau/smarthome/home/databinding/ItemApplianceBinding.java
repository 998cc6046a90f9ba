/*
 * Typed view holder for the item_appliance layout; it exposes the icon image and the nickname text
 * and holds the bound ApplianceItem. setItem is abstract, so the concrete subclass decides how a
 * new item reaches the views, while getItem returns the stored field. The static inflate and bind
 * factories forward to deprecated overloads that take an explicit binding component, defaulting to
 * DataBindingUtil's default component.
 */
package com.briratia.hau.smarthome.home.databinding;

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

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem;

public abstract class ItemApplianceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemApplianceIcon;

  @NonNull
  public final TextView itemApplianceNickname;

  /**
   * Bindable field written by the subclass's setItem; it stays null until an item is set.
   */
  @Bindable
  protected ApplianceItem mItem;

  protected ItemApplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemApplianceIcon, TextView itemApplianceNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemApplianceIcon = itemApplianceIcon;
    this.itemApplianceNickname = itemApplianceNickname;
  }

  public abstract void setItem(@Nullable ApplianceItem item);

  @Nullable
  public ApplianceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with the item_appliance layout id, which returns the matching
    // concrete binding.
    return ViewDataBinding.<ItemApplianceBinding>inflateInternal(inflater, R.layout.item_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout params; the caller attaches the view.
    return ViewDataBinding.<ItemApplianceBinding>inflateInternal(inflater, R.layout.item_appliance, null, false, component);
  }

  public static ItemApplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_appliance view; the cast relies on that layout.
    return (ItemApplianceBinding)bind(component, view, R.layout.item_appliance);
  }
}
