/*
 * Fills one Wi-Fi row's views from the assigned WifiNetwork through a dirty-flag cycle. Bit 0x1
 * marks a new network and 0x2 marks a full invalidation. The setter and invalidateAll set these
 * bits and request a rebind. executeBindings takes and clears the bits under the object's lock. If
 * either bit was set, it recomputes the SSID, signal icon, icon description and lock visibility,
 * then applies all four to the views.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briratia.hau.smarthome.core.databinding.BindingAdapters;
import com.briratia.hau.smarthome.core.network.WifiNetwork;
import com.briratia.hau.smarthome.core.network.WifiNetworkKt;
import com.briratia.hau.smarthome.core.network.WifiSecurityType;
import com.briratia.hau.smarthome.onboarding.BR;

public class ItemWifinetworkBindingImpl extends ItemWifinetworkBinding {

    /**
     * Both are null, so mapBindings has no included layouts or extra id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWifinetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root at index 0, SSID at 1, lock at 2, strength at
        // 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWifinetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views; setRootTag then associates this binding with the
        // root view.
        this.mboundView0.setTag(null);
        this.wifiNetworkLock.setTag(null);
        this.wifiSsid.setTag(null);
        this.wifiStrength.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the views even if no network
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is not lost in effect, because
                // executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the wifiNetwork variable id is handled; any other id leaves state alone and returns
        // false.
        if (BR.wifiNetwork == variableId) {
            setWifiNetwork((WifiNetwork) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiNetwork(@Nullable WifiNetwork WifiNetwork) {
        // The field is written before the flag, so any pass that sees bit 0x1 also reads the new
        // value.
        this.mWifiNetwork = WifiNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals listeners of the bindable wifiNetwork property before the rebind is scheduled.
        notifyPropertyChanged(BR.wifiNetwork);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes made while binding set fresh bits
        // and trigger another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wifiNetworkSsid = null;
        Drawable signalStrengthIcon = null;
        boolean wifiNetworkSecured = false;
        WifiNetwork wifiNetwork = mWifiNetwork;
        String signalStrengthContentDescription = null;

        // 0x3 covers both bits. For example, after setWifiNetwork the flags are 0x1, 0x1 & 0x3 is
        // 1, and every derived value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read WifiNetwork.getSignalStrengthContentDescription(context)
                signalStrengthContentDescription = WifiNetworkKt.getSignalStrengthContentDescription(wifiNetwork, getRoot().getContext());
                // read WifiNetwork.getSignalStrengthIcon(context)
                signalStrengthIcon = WifiNetworkKt.getSignalStrengthIcon(wifiNetwork, getRoot().getContext());

                // With no network, security stays null; null differs from WifiSecurityType.NONE,
                // so the lock counts as secured and the SSID stays null.
                Object security = null;
                if (wifiNetwork != null) {
                    // read WifiNetwork.getSecurity()
                    security = wifiNetwork.getSecurity();
                    // read WifiNetwork.getSsid()
                    wifiNetworkSsid = wifiNetwork.getSsid();
                }

                // the lock is shown unless the network is known to be open
                wifiNetworkSecured = security != WifiSecurityType.NONE;
        }
        // Same mask as above, so the four views are always updated together from one consistent
        // set of values.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.invisibleUnless(this.wifiNetworkLock, wifiNetworkSecured);
            TextViewBindingAdapter.setText(this.wifiSsid, wifiNetworkSsid);
            ImageViewBindingAdapter.setImageDrawable(this.wifiStrength, signalStrengthIcon);
            // setContentDescription is only called when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.wifiStrength.setContentDescription(signalStrengthContentDescription);
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
