/*
 * Typed access to the alarm list screen built from fragment_alarm_list: an all button, a back
 * icon, a title and two recycler views, one for alarms and one for nicknames. Its single bindable
 * value, the filter, is held as a LiveData of String. The concrete subclass implements setFilter
 * so it can observe that LiveData and restyle the all button when the value changes. inflate and
 * bind create or attach the binding with the library's default component unless one is given.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briratia.hau.smarthome.home.R;

public abstract class FragmentAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmAllButton;

  @NonNull
  public final ImageView alarmBackIcon;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final TextView alarmTitleText;

  @NonNull
  public final RecyclerView nicknamesList;

  /**
   * Null until setFilter runs. The getter returns the holder itself, not its current string.
   */
  @Bindable
  protected LiveData<String> mFilter;

  protected FragmentAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmAllButton, ImageView alarmBackIcon, RecyclerView alarmList,
      TextView alarmTitleText, RecyclerView nicknamesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmAllButton = alarmAllButton;
    this.alarmBackIcon = alarmBackIcon;
    this.alarmList = alarmList;
    this.alarmTitleText = alarmTitleText;
    this.nicknamesList = nicknamesList;
  }

  /**
   * Pass the LiveData, not a string: the subclass observes it, so later changes to its value
   * refresh the view without calling this again.
   */
  public abstract void setFilter(@Nullable LiveData<String> filter);

  public LiveData<String> getFilter() {
    return mFilter;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmListBinding>inflateInternal(inflater, R.layout.fragment_alarm_list, null, false, component);
  }

  public static FragmentAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (FragmentAlarmListBinding)bind(component, view, R.layout.fragment_alarm_list);
  }
}
