/*
 * Gives typed access to the nine views of the ice maker control dialog: a title, a description, an
 * error text, two content guidelines, three state buttons and a save button. The constructor only
 * stores views that its subclass has already located, so each field is set once and stays fixed.
 * The static inflate overloads build the dialog_modal_ice_maker_control layout, and the bind
 * overloads attach to a view that is already inflated. Both routes pass a binding component and
 * fall back to the library default when none is given. The class declares no bindable variables,
 * so it carries views only.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public abstract class DialogModalIceMakerControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Guideline guidelineContentEnd;

  @NonNull
  public final Guideline guidelineContentStart;

  @NonNull
  public final Button save;

  @NonNull
  public final Button stateMaxIce;

  @NonNull
  public final Button stateOff;

  @NonNull
  public final Button stateOn;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already cast, in the order the subclass reads them from its lookup array.
   * _localFieldCount passes through to the base class, which sizes its observable-field tracking
   * from it.
   */
  protected DialogModalIceMakerControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView errorMessage, Guideline guidelineContentEnd,
      Guideline guidelineContentStart, Button save, Button stateMaxIce, Button stateOff,
      Button stateOn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.errorMessage = errorMessage;
    this.guidelineContentEnd = guidelineContentEnd;
    this.guidelineContentStart = guidelineContentStart;
    this.save = save;
    this.stateMaxIce = stateMaxIce;
    this.stateOff = stateOff;
    this.stateOn = stateOn;
    this.title = title;
  }

  @NonNull
  public static DialogModalIceMakerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModalIceMakerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding made for it. When
    // attachToRoot is false, the root only supplies layout parameters.
    return ViewDataBinding.<DialogModalIceMakerControlBinding>inflateInternal(inflater, R.layout.dialog_modal_ice_maker_control, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModalIceMakerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModalIceMakerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModalIceMakerControlBinding>inflateInternal(inflater, R.layout.dialog_modal_ice_maker_control, null, false, component);
  }

  public static DialogModalIceMakerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModalIceMakerControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this same layout. The cast holds
    // because the layout id selects this binding type.
    return (DialogModalIceMakerControlBinding)bind(component, view, R.layout.dialog_modal_ice_maker_control);
  }
}
