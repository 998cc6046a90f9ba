/*
 * Declares the data-bound view holder for the fragment_changename layout: five typed view fields
 * plus two bindable variables, a save-enabled flag and an error message. The setters are abstract
 * and implemented by FragmentChangenameBindingImpl; the getters here just return the stored
 * fields. The static inflate and bind methods go through ViewDataBinding using the default binding
 * component unless one is given, and they return the concrete subclass that the data binding
 * library creates for this layout.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.ClearEditText;
import com.briratia.hau.smarthome.profile.R;

public abstract class FragmentChangenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ClearEditText nameInput;

  @NonNull
  public final TextView nameInputHint;

  @NonNull
  public final TextView nameInputHintError;

  @NonNull
  public final Button nameSaveButton;

  /**
   * Observable flag for the save button; a change to its value, not only a new field, can trigger
   * a rebind.
   */
  @Bindable
  protected ObservableField<Boolean> mSaveButtonEnabled;

  /**
   * Error text; null and non-null select different views in the bound layout.
   */
  @Bindable
  protected String mErrorMessage;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, here passed on
   * unchanged to ViewDataBinding.
   */
  protected FragmentChangenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ClearEditText nameInput, TextView nameInputHint,
      TextView nameInputHintError, Button nameSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.nameInput = nameInput;
    this.nameInputHint = nameInputHint;
    this.nameInputHintError = nameInputHintError;
    this.nameSaveButton = nameSaveButton;
  }

  /**
   * Implementations must store the field, register it for change notifications and schedule a
   * rebind.
   */
  public abstract void setSaveButtonEnabled(@Nullable ObservableField<Boolean> saveButtonEnabled);

  @Nullable
  public ObservableField<Boolean> getSaveButtonEnabled() {
    return mSaveButtonEnabled;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  @NonNull
  public static FragmentChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_changename and returns the binding built for it,
    // attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentChangenameBinding>inflateInternal(inflater, R.layout.fragment_changename, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is never attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangenameBinding>inflateInternal(inflater, R.layout.fragment_changename, null, false, component);
  }

  @NonNull
  public static FragmentChangenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout R.layout.fragment_changename mapping to this binding type.
    return (FragmentChangenameBinding)bind(component, view, R.layout.fragment_changename);
  }
}
