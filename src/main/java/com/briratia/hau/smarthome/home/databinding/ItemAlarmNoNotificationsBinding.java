/*
 * Typed view holder for the item_alarm_no_notifications layout; it exposes one title text view and
 * has no bound variables. The static inflate and bind factories mirror each other. Each overload
 * without a component uses DataBindingUtil's default component and forwards to a deprecated
 * overload, which asks ViewDataBinding to inflate or bind the layout and return the concrete
 * subclass.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public abstract class ItemAlarmNoNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ItemAlarmNoNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemAlarmNoNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmNoNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag; ViewDataBinding picks the implementation
    // class from the layout id.
    return ViewDataBinding.<ItemAlarmNoNotificationsBinding>inflateInternal(inflater, R.layout.item_alarm_no_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmNoNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmNoNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view to a container
    // themselves.
    return ViewDataBinding.<ItemAlarmNoNotificationsBinding>inflateInternal(inflater, R.layout.item_alarm_no_notifications, null, false, component);
  }

  public static ItemAlarmNoNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmNoNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast relies on the view having been inflated from this
    // layout.
    return (ItemAlarmNoNotificationsBinding)bind(component, view, R.layout.item_alarm_no_notifications);
  }
}
