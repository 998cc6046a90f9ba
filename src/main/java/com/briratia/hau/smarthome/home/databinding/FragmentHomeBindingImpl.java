/*
 * Turns the three home inputs into view visibility. Each setter stores its value, sets one dirty
 * bit and requests a rebind, and change notifications from the observed LiveData and
 * ObservableField set the same bits through onFieldChange. executeBindings takes and clears the
 * bits under the lock, then derives extra bits on a local copy from the connection flag and the
 * current HomeState subtype. It passes results to BindingAdapters only for the view groups whose
 * inputs changed. Every access to mDirtyFlags is synchronized on this.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views without binding expressions are found by id and given fixed slots 9 to 11 of
        // the bindings array; mapBindings fills slots 0 to 8 itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_settings_icon, 9);
        sViewsWithIds.put(R.id.home_title_text, 10);
        sViewsWithIds.put(R.id.home_alarm_icon, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View at slot 4 with no public field. executeBindings gives it the same NoControls
     * flag as homeAppliancesLoadError.
     */
    @NonNull
    private final android.view.View mboundView4;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for the state LiveData and 1 for the add-button
        // ObservableField, matching the registrations in setState and setAddButtonVisible. Views
        // are taken from the array by position, for example slot 3 for the dashboard and slot 2
        // for the appliances list, so changing an index binds a different view.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.homeAddApplianceButton.setTag(null);
        this.homeAppliancesDashboard.setTag(null);
        this.homeAppliancesList.setTag(null);
        this.homeAppliancesLoadError.setTag(null);
        this.homeOfflineError.setTag(null);
        this.homeOnboardingButton.setTag(null);
        this.homeRefreshButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // all-ones initial value of mDirtyFlags with 0x8, so the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the 'all' bit, and each rebinding mask (0x9, 0xa, 0xd) contains it, so
                // every view group is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or change notification until executeBindings clears the field.
            // Bits derived during a pass live only in its local copy and never show here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, telling the caller this binding has no such variable. For
        // the connection id a null value fails when it is unboxed to boolean.
        boolean variableSet = true;
        if (8192007 == variableId) {
            setHasConnection((boolean) variable);
        }
        else if (8192015 == variableId) {
            setState((androidx.lifecycle.LiveData<com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState>) variable);
        }
        else if (8192000 == variableId) {
            setAddButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasConnection(boolean HasConnection) {
        this.mHasConnection = HasConnection;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xd, so a connection change rebinds just the offline
            // error and the refresh button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192007);
        super.requestRebind();
    }
    public void setState(@Nullable androidx.lifecycle.LiveData<com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState> State) {
        // Moves the slot-0 observation to the new LiveData so later value changes arrive in
        // onFieldChange. Bit 0x1 is in masks 0x9 and 0xd, so a new state rebinds every
        // state-driven view.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192015);
        super.requestRebind();
    }
    public void setAddButtonVisible(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> AddButtonVisible) {
        // Slot 1 is now observed on the new field. Bit 0x2 is only in mask 0xa, so this rebinds
        // the add button alone.
        updateRegistration(1, AddButtonVisible);
        this.mAddButtonVisible = AddButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.lifecycle.LiveData<com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState>) object, fieldId);
            case 1 :
                return onChangeAddButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.LiveData<com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState> State, int fieldId) {
        // Only a change reported with field id 0 marks state dirty. Returning true asks the base
        // class to rebind, and false causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeAddButtonVisible(androidx.databinding.ObservableField<java.lang.Boolean> AddButtonVisible, int fieldId) {
        // Same rule as onChangeState, but it sets bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once, and the whole pass works on these snapshots.
        boolean hasConnection = mHasConnection;
        androidx.lifecycle.LiveData<com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState> state = mState;
        androidx.databinding.ObservableField<java.lang.Boolean> addButtonVisible = mAddButtonVisible;
        // When the connection or state changed, or on a full rebind, exactly one of 0x200
        // (connected) or 0x100 (offline) is set. After the negation, 0x20 marks offline and 0x10
        // marks connected. Example: offline gives 0x100 and 0x20.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (hasConnection) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read !hasConnection; from here on hasConnection holds the negated value
            hasConnection = !hasConnection;
            if ((dirtyFlags & 0xdL) != 0) {
                if (hasConnection) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        boolean androidXDatabindingViewDataBindingSafeUnboxAddButtonVisable = false;
        boolean stateInstanceNeedOnboard = false;
        boolean stateInstanceNoControls = false;
        java.lang.Boolean addButtonVisibleGet = null;
        boolean stateInstanceNoAppliances = false;
        boolean homeAppliancesDashboardVisible = false;
        com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState stateGetValue = null;
        boolean homeRefreshButtonVisible = false;
        boolean stateInstanceRefreshing = false;
        boolean homeOfflineErrorVisable = false;
        boolean stateInstanceControls = false;
        boolean stateInstanceExpired = false;

        // Mask 0x9 covers a state change or a full rebind. A null LiveData or a null value leaves
        // stateGetValue null, so every instanceof test is false: the dashboard and list flags end
        // up true, and the load-error and onboarding flags false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }
                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NeedOnboard
                stateInstanceNeedOnboard = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NeedOnboard;
                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoControls
                stateInstanceNoControls = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoControls;
                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoAppliances
                stateInstanceNoAppliances = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoAppliances;


                // read !(state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoControls)
                homeAppliancesDashboardVisible = !stateInstanceNoControls;
                // read !(state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.NoAppliances)
                stateInstanceNoAppliances = !stateInstanceNoAppliances;
        }
        // safeUnbox turns a null field or a null value into false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (addButtonVisible != null) {
                    // read addButtonVisible.get()
                    addButtonVisibleGet = addButtonVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(addButtonVisible.get())
                androidXDatabindingViewDataBindingSafeUnboxAddButtonVisable = androidx.databinding.ViewDataBinding.safeUnbox(addButtonVisibleGet);
        }
        // Whenever 0xd matched, one of 0x200 or 0x20 is set, so the state is read again here.
        // Connected (0x200) tests Expired and sets 0x80 or 0x40. Offline (0x20) tests Controls and
        // sets 0x800 or 0x400.
        if ((dirtyFlags & 0x220L) != 0) {

                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }
            if ((dirtyFlags & 0x200L) != 0) {
                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Expired
                stateInstanceExpired = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Expired;
                if ((dirtyFlags & 0x200L) != 0) {
                    if (stateInstanceExpired) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Controls
                stateInstanceControls = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Controls;
                if ((dirtyFlags & 0x20L) != 0) {
                    if (stateInstanceControls) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // 0x400 means offline and not Controls, and Expired is tested for the offline error. The
        // nested 0x200 check cannot hold on this offline path, so no further bit is set.
        if ((dirtyFlags & 0x400L) != 0) {

                // read state instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Expired
                stateInstanceExpired = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Expired;
                if ((dirtyFlags & 0x200L) != 0) {
                    if (stateInstanceExpired) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

        }
        // Offline: the error flag is Controls or Expired. Example: offline with an Expired state
        // sets 0x20 and then 0x400, stateInstanceExpired becomes true, and the flag is true.
        if ((dirtyFlags & 0x20L) != 0) {

                if (stateInstanceControls) {
                    homeOfflineErrorVisable = true;
                }
                else {
                    homeOfflineErrorVisable = stateInstanceExpired;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // hasConnection is negated here: the offline error stays hidden while connected
                if (!hasConnection) {
                    homeOfflineErrorVisable = false;
                }
        }
        // 0x40 means connected and not Expired, the only case where Refreshing is tested.
        if ((dirtyFlags & 0x40L) != 0) {

                // read state.getValue() instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Refreshing
                stateInstanceRefreshing = stateGetValue instanceof com.briratia.hau.smarthome.home.dashboard.ui.HomeStateMachine.HomeState.Refreshing;
        }
        // Connected: the refresh flag is Expired or Refreshing. Example: connected with a
        // Refreshing state sets 0x200 and 0x40, so the flag is true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (stateInstanceExpired) {
                    homeRefreshButtonVisible = true;
                }
                else {
                    homeRefreshButtonVisible = stateInstanceRefreshing;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // hasConnection is negated here: the refresh button stays hidden while offline
                if (hasConnection) {
                    homeRefreshButtonVisible = false;
                }
        }
        // Each adapter call runs only when its mask matched, so a view whose inputs did not change
        // keeps what it was last given.
        if ((dirtyFlags & 0xaL) != 0) {

            com.briratia.hau.smarthome.core.databinding.BindingAdapters.goneUnless(this.homeAddApplianceButton, androidXDatabindingViewDataBindingSafeUnboxAddButtonVisable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The list flag was inverted above, so it is false only for NoAppliances. The load
            // error and mboundView4 share the NoControls flag.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.homeAppliancesDashboard, homeAppliancesDashboardVisible);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.homeAppliancesList, stateInstanceNoAppliances);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.homeAppliancesLoadError, stateInstanceNoControls);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.goneUnless(this.homeOnboardingButton, stateInstanceNeedOnboard);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.mboundView4, stateInstanceNoControls);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both are rebound together under 0xd because each depends on both the connection and
            // the state.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.goneUnless(this.homeOfflineError, homeOfflineErrorVisable);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.goneUnless(this.homeRefreshButton, homeRefreshButtonVisible);
        }
    }
    // dirty flags: 0x1 state, 0x2 addButtonVisible, 0x4 hasConnection, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
