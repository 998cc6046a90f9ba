/*
 * Declares the binding type for the empty alarm row and the static factories that return it. Each
 * inflate overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which inflates R.layout.item_alarm_empty through inflateInternal. The bind
 * overloads do the same for a view that is already inflated. Callers hold only this abstract type.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

/**
 * Binding for item_alarm_empty, the placeholder row under the open header. It declares no
 * variables and exposes no views.
 */
public abstract class ItemAlarmEmptyBinding extends ViewDataBinding {

  /**
   * Subclasses pass the count of observed local fields; ItemAlarmEmptyBindingImpl passes 0 because
   * it observes nothing.
   */
  protected ItemAlarmEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAlarmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemAlarmEmptyBinding>inflateInternal(inflater, R.layout.item_alarm_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<ItemAlarmEmptyBinding>inflateInternal(inflater, R.layout.item_alarm_empty, null, false, component);
  }

  public static ItemAlarmEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_alarm_empty layout, since the layout id selects
    // which binding is built.
    return (ItemAlarmEmptyBinding)bind(component, view, R.layout.item_alarm_empty);
  }
}
