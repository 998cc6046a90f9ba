/*
 * Declares the header row binding: two text views found in the layout, the header variable, and
 * static factories that inflate or bind R.layout.item_alarm_header. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which do the work.
 * setHeader is left to the subclass, and getHeader reads the stored field.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem;

/**
 * Binding for item_alarm_header: the group title, the "clear all" button and a header variable.
 */
public abstract class ItemAlarmHeaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by id.
   */
  @NonNull
  public final TextView clearAllButton;

  /**
   * Also set once in the constructor.
   */
  @NonNull
  public final TextView title;

  /**
   * The header last passed to setHeader, or null before the first call.
   */
  @Bindable
  protected AlarmItem.HeaderItem mHeader;

  /**
   * The subclass passes the views already mapped, in the order clearAllButton, then title.
   */
  protected ItemAlarmHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearAllButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAllButton = clearAllButton;
    this.title = title;
  }

  /**
   * ItemAlarmHeaderBindingImpl only stores the value here. It neither marks the binding dirty nor
   * notifies observers.
   */
  public abstract void setHeader(@Nullable AlarmItem.HeaderItem header);

  @Nullable
  public AlarmItem.HeaderItem getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemAlarmHeaderBinding>inflateInternal(inflater, R.layout.item_alarm_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ItemAlarmHeaderBinding>inflateInternal(inflater, R.layout.item_alarm_header, null, false, component);
  }

  public static ItemAlarmHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_alarm_header layout, since the layout id selects
    // the binding class.
    return (ItemAlarmHeaderBinding)bind(component, view, R.layout.item_alarm_header);
  }
}
