/*
 * Typed view holder and variable store for the temperature control dialog built from
 * dialog_modal_temperature. The constructor stores nine located views: an arc seek bar, plus and
 * minus image buttons, a save button and five text views. Six bindable values live in protected
 * fields: zone, minimum, maximum, target, unit and controls enabled. Their setters are abstract so
 * the concrete binding can mark the matching dirty flag and schedule a rebind, while the getters
 * here return the last value stored. Callers set the values, and on its next pass the binding
 * refreshes the title, target text, unit and enabled states.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.ArcSeekBar;
import com.briratia.hau.smarthome.home.R;

public abstract class DialogModalTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final ArcSeekBar modalControl;

  @NonNull
  public final ImageButton modalControlMinus;

  @NonNull
  public final ImageButton modalControlPlus;

  @NonNull
  public final Button modalControlSave;

  @NonNull
  public final TextView modalControlTarget;

  @NonNull
  public final TextView modalControlUnit;

  @NonNull
  public final TextView modalDescription;

  @NonNull
  public final TextView modalErrorMessage;

  @NonNull
  public final TextView modalTitle;

  /**
   * Filled only through setZone, and null until then.
   */
  @Bindable
  protected String mZone;

  /**
   * The temperature values use short, so the bounds and the target lie in -32768 to 32767. All
   * three read 0 before any setter runs.
   */
  @Bindable
  protected short mMinTemp;

  @Bindable
  protected short mMaxTemp;

  @Bindable
  protected short mTarget;

  @Bindable
  protected String mUnit;

  /**
   * Defaults to false, so a freshly inflated dialog treats its controls as disabled until this is
   * set.
   */
  @Bindable
  protected boolean mControlsEnabled;

  protected DialogModalTemperatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcSeekBar modalControl, ImageButton modalControlMinus,
      ImageButton modalControlPlus, Button modalControlSave, TextView modalControlTarget,
      TextView modalControlUnit, TextView modalDescription, TextView modalErrorMessage,
      TextView modalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalControl = modalControl;
    this.modalControlMinus = modalControlMinus;
    this.modalControlPlus = modalControlPlus;
    this.modalControlSave = modalControlSave;
    this.modalControlTarget = modalControlTarget;
    this.modalControlUnit = modalControlUnit;
    this.modalDescription = modalDescription;
    this.modalErrorMessage = modalErrorMessage;
    this.modalTitle = modalTitle;
  }

  /**
   * Implemented in the subclass, which also notifies observers of the property change.
   */
  public abstract void setZone(@Nullable String zone);

  public String getZone() {
    return mZone;
  }

  public abstract void setMinTemp(short minTemp);

  public short getMinTemp() {
    return mMinTemp;
  }

  public abstract void setMaxTemp(short maxTemp);

  public short getMaxTemp() {
    return mMaxTemp;
  }

  public abstract void setTarget(short target);

  public short getTarget() {
    return mTarget;
  }

  public abstract void setUnit(@Nullable String unit);

  public String getUnit() {
    return mUnit;
  }

  public abstract void setControlsEnabled(boolean controlsEnabled);

  public boolean getControlsEnabled() {
    return mControlsEnabled;
  }

  @NonNull
  public static DialogModalTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModalTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding type registered for it. The component is
    // passed on to any binding adapters.
    return ViewDataBinding.<DialogModalTemperatureBinding>inflateInternal(inflater, R.layout.dialog_modal_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModalTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModalTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModalTemperatureBinding>inflateInternal(inflater, R.layout.dialog_modal_temperature, null, false, component);
  }

  public static DialogModalTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModalTemperatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (DialogModalTemperatureBinding)bind(component, view, R.layout.dialog_modal_temperature);
  }
}
