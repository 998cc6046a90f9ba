/*
 * Declares the home screen binding: ten view references from the fragment_home layout plus three
 * bindable inputs, a LiveData of HomeStateMachine.HomeState, an ObservableField<Boolean> for the
 * add button and a plain boolean for connectivity. The setters are abstract:
 * FragmentHomeBindingImpl stores each value, marks it dirty and requests a rebind. The getters
 * here only return what was last stored. Every inflate and bind path ends in ViewDataBinding with
 * the fragment_home layout id, using DataBindingUtil's default component unless a component is
 * passed in.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton homeAddApplianceButton;

  @NonNull
  public final ImageView homeAlarmIcon;

  @NonNull
  public final RecyclerView homeAppliancesDashboard;

  @NonNull
  public final RecyclerView homeAppliancesList;

  @NonNull
  public final TextView homeAppliancesLoadError;

  @NonNull
  public final TextView homeOfflineError;

  @NonNull
  public final Button homeOnboardingButton;

  @NonNull
  public final Button homeRefreshButton;

  @NonNull
  public final ImageView homeSettingsIcon;

  @NonNull
  public final TextView homeTitleText;

  /**
   * Null until setAddButtonVisible is called; the getter returns the stored reference as is, null
   * included.
   */
  @Bindable
  protected ObservableField<Boolean> mAddButtonVisible;

  /**
   * As a Java boolean field it reads false until setHasConnection is first called.
   */
  @Bindable
  protected boolean mHasConnection;

  /**
   * Null until setState is called; the state subtype held by this LiveData decides which views are
   * shown.
   */
  @Bindable
  protected LiveData<HomeStateMachine.HomeState> mState;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed input slots, and
   * FragmentHomeBindingImpl passes 2. The view arguments are stored unchanged.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton homeAddApplianceButton, ImageView homeAlarmIcon,
      RecyclerView homeAppliancesDashboard, RecyclerView homeAppliancesList,
      TextView homeAppliancesLoadError, TextView homeOfflineError, Button homeOnboardingButton,
      Button homeRefreshButton, ImageView homeSettingsIcon, TextView homeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAddApplianceButton = homeAddApplianceButton;
    this.homeAlarmIcon = homeAlarmIcon;
    this.homeAppliancesDashboard = homeAppliancesDashboard;
    this.homeAppliancesList = homeAppliancesList;
    this.homeAppliancesLoadError = homeAppliancesLoadError;
    this.homeOfflineError = homeOfflineError;
    this.homeOnboardingButton = homeOnboardingButton;
    this.homeRefreshButton = homeRefreshButton;
    this.homeSettingsIcon = homeSettingsIcon;
    this.homeTitleText = homeTitleText;
  }

  /**
   * FragmentHomeBindingImpl stores the field, registers it for change notifications and sets dirty
   * bit 0x2.
   */
  public abstract void setAddButtonVisible(@Nullable ObservableField<Boolean> AddButtonVisible);

  @Nullable
  public ObservableField<Boolean> getAddButtonVisible() {
    return mAddButtonVisible;
  }

  /**
   * FragmentHomeBindingImpl moves its LiveData observation to the new value and marks state dirty.
   */
  public abstract void setState(@Nullable LiveData<HomeStateMachine.HomeState> State);

  @Nullable
  public LiveData<HomeStateMachine.HomeState> getState() {
    return mState;
  }

  /**
   * A plain boolean, so a change only reaches the views through this setter, not through
   * observation.
   */
  public abstract void setHasConnection(boolean HasConnection);

  public boolean getHasConnection() {
    return mHasConnection;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points differ from the deprecated ones only in using
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home layout: the layout id tells
    // ViewDataBinding which binding to build, and the cast assumes the result is a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
