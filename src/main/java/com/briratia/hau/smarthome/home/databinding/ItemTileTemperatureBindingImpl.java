/*
 * Turns one TileItem.Temperature into the tile's visible state: the zone label, the target text,
 * three text colours and the enabled flag of the root layout. setTile records the tile and sets
 * flag 0x1, and invalidateAll sets flag 0x2; both call requestRebind, so the work runs later in
 * executeBindings. executeBindings takes a copy of the flags and clears them under the lock, reads
 * the tile's fields once and picks colours by the enabled state. It then decides whether the
 * target line shows by comparing the current and target values. When neither flag is set, no view
 * is touched.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briratia.hau.smarthome.core.TemperatureUnit;
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ZoneIdentifier;
import com.briratia.hau.smarthome.core.databinding.BindingAdapters;
import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public class ItemTileTemperatureBindingImpl extends ItemTileTemperatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because each of the four views is found through its binding tag, not through an
     * id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTileTemperatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root ConstraintLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTileTemperatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Once mapBindings has run, the binding tags are no longer needed, so each one is cleared.
        this.temperatureTileCurrent.setTag(null);
        this.temperatureTileExtraInfo.setTag(null);
        this.temperatureTileTile.setTag(null);
        this.temperatureTileZone.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show disabled colours even before setTile is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-bindings flag. executeBindings tests the mask 0x3, so either
                // this flag or the tile flag triggers a full rewrite.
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
        // 8192017 is the id of the "tile" variable
        if (8192017 == variableId) {
            setTile((TileItem.Temperature) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTile(@Nullable TileItem.Temperature Tile) {
        // The field is written before the flag, so the pending executeBindings reads the new tile.
        this.mTile = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, using the same id that setVariable checks.
        notifyPropertyChanged(8192017);
        // Several setTile calls made before the pending pass runs are merged into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setTile that arrives during this
            // pass sets them again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The tile is read once into a local variable; a later setTile changes mTile but not this
        // pass.
        TileItem.Temperature tile = mTile;
        Short tileTarget = null;
        boolean tileEnabled = false;
        boolean tileTargetNotNull = false;
        String zoneText = null;
        String extraInfoText = null;
        int currentColor = 0;
        int currentActiveColor = 0;
        int extraInfoColor = 0;
        int zoneColor = 0;
        // Starts true and is cleared below when the target is absent or equals the current value.
        boolean showTarget = true;
        boolean targetVisible = false;

        // Either the tile flag 0x1 or the invalidate flag 0x2 recomputes every value. Otherwise
        // every local keeps its default and the final block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            TemperatureUnit tileUnit = null;
            ZoneIdentifier tileZone = null;

                // With a null tile every field stays null or false, so the tile renders as
                // disabled with no target.
                if (tile != null) {
                    // read tile.unit
                    tileUnit = tile.getUnit();
                    // read tile.zone
                    tileZone = tile.getZone();
                    // read tile.target
                    tileTarget = tile.getTarget();
                    // read tile.enabled
                    tileEnabled = tile.getEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records in the local flags which enabled branch this pass took.
                if(tileEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            // Zone and unit may be missing. In that case null is passed as the format argument in
            // place of a text.
            String zoneName = ((tileZone) != (null)) ? (tileZone.getLocalizedString(this.getRoot().getContext())) : (null);
            String targetValue = ((tileUnit) != (null)) ? (tileUnit.setToValue(tileTarget)) : (null);
            // A null target is kept apart from zero, because safeUnbox below would turn it into 0.
            tileTargetNotNull = ((tileTarget) != (null));

            // Enabled selects the normal colour resource and disabled selects its _disabled
            // counterpart. currentActiveColor is the second candidate colour for the
            // current-temperature text.
            currentColor = ((tileEnabled) ? (getColorFromResource(temperatureTileCurrent, R.color.dashboardTile_primaryTextColor)) : (getColorFromResource(temperatureTileCurrent, R.color.dashboardTile_primaryTextColor_disabled)));
            currentActiveColor = ((tileEnabled) ? (getColorFromResource(temperatureTileCurrent, R.color.dashboardTile_activeTextColor)) : (getColorFromResource(temperatureTileCurrent, R.color.dashboardTile_activeTextColor_disabled)));
            extraInfoColor = ((tileEnabled) ? (getColorFromResource(temperatureTileExtraInfo, R.color.dashboardTile_activeTextColor)) : (getColorFromResource(temperatureTileExtraInfo, R.color.dashboardTile_activeTextColor_disabled)));
            zoneColor = getColorFromResource(temperatureTileZone, (tileEnabled) ? (R.color.dashboardTile_secondaryTextColor) : (R.color.dashboardTile_secondaryTextColor_disabled));

            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x20 in the local flags marks a target that is not null, and it is tested
                // again after this block.
                if(tileTargetNotNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The zone name and the target value are inserted into string resources, so the
            // wording and placement come from the resources.
            zoneText = temperatureTileZone.getResources().getString(R.string.dashboard_tile_temperature_zone, zoneName);
            extraInfoText = temperatureTileExtraInfo.getResources().getString(R.string.dashboard_tile_temperature_target, targetValue);
        }

        // the target is only highlighted when it differs from the current temperature
        if ((dirtyFlags & 0x20L) == 0
                || ((tile != null) ? (tile.getCurrent()) : ((short) 0)) == ViewDataBinding.safeUnbox(tileTarget)) {
            // For example, current 20 with target 22 keeps showTarget true, and current 22 with
            // target 22 clears it. A null target leaves bit 0x20 unset, so the check stops before
            // unboxing and clears the flag.
            showTarget = false;
        }
        // targetVisible stays false unless this pass recomputed the tile and a target exists.
        if ((dirtyFlags & 0x3L) != 0 && tileTargetNotNull) {
            targetVisible = showTarget;
        }

            if((dirtyFlags & 0x3L) != 0) {
                // The current-temperature colour and the extra-info visibility both take
                // targetVisible, so they change together.
                BindingAdapters.setActiveTextColor(this.temperatureTileCurrent, targetVisible, currentActiveColor, currentColor);
                TextViewBindingAdapter.setText(this.temperatureTileExtraInfo, extraInfoText);
                this.temperatureTileExtraInfo.setTextColor(extraInfoColor);
                BindingAdapters.invisibleUnless(this.temperatureTileExtraInfo, targetVisible);
                // The root's enabled state follows tile.enabled, while the text colours are set
                // directly above.
                this.temperatureTileTile.setEnabled(tileEnabled);
                TextViewBindingAdapter.setText(this.temperatureTileZone, zoneText);
                this.temperatureTileZone.setTextColor(zoneColor);
            }
    }

    // dirty flag: 0x1L tile, 0x2L all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
