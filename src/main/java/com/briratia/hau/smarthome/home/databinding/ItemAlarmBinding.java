/*
 * Base type for the alarm row binding. It holds the views as final fields and the item in mAlarm,
 * while ItemAlarmBindingImpl implements setAlarm and writes the item into the views. Callers get
 * an instance from inflate, which inflates item_alarm, or from bind, which wraps a view already
 * inflated from that layout; both use the default component unless one is passed.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem;

/**
 * Binding for the item_alarm layout (an open alarm). The view fields are fixed at construction,
 * and only the alarm variable changes after that.
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmDateWithoutNickname;

  @NonNull
  public final TextView alarmMessage;

  @NonNull
  public final TextView alarmNickname;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView alarmTitleWithoutNickname;

  /**
   * checkbox and grid are bound to no expression and are reached only through these fields.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GridLayout grid;

  /**
   * Written only by setAlarm; getAlarm returns it as last set, and it may be null.
   */
  @Bindable
  protected AlarmItem.ListItem mAlarm;

  /**
   * Each view must belong to the layout whose root is _root; _localFieldCount tells the base class
   * how many observable fields it watches.
   */
  protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmDate, TextView alarmDateWithoutNickname, TextView alarmMessage,
      TextView alarmNickname, TextView alarmTitle, TextView alarmTitleWithoutNickname,
      CheckBox checkbox, GridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmDate = alarmDate;
    this.alarmDateWithoutNickname = alarmDateWithoutNickname;
    this.alarmMessage = alarmMessage;
    this.alarmNickname = alarmNickname;
    this.alarmTitle = alarmTitle;
    this.alarmTitleWithoutNickname = alarmTitleWithoutNickname;
    this.checkbox = checkbox;
    this.grid = grid;
  }

  /**
   * ItemAlarmBindingImpl stores the item and schedules a rebind, so the views change after this
   * call returns, not during it.
   */
  public abstract void setAlarm(@Nullable AlarmItem.ListItem alarm);

  @Nullable
  public AlarmItem.ListItem getAlarm() {
    return mAlarm;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params for the row's root; the row is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params of the row's root are not applied and the view is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmBinding>inflateInternal(inflater, R.layout.item_alarm, null, false, component);
  }

  public static ItemAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_alarm layout for this cast to hold.
    return (ItemAlarmBinding)bind(component, view, R.layout.item_alarm);
  }
}
