/*
 * Binds a TileItem.Toggle onto a tile made of six views: a background view, a blur view, an icon,
 * two texts and the root ConstraintLayout. setTile stores the item, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those
 * bits under the object lock. It then works out visibility, text, colors and drawables from the
 * item's active and enabled states and its identifier, and pushes them to the views. A null tile
 * binds as inactive and disabled, with no identifier text or icon.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.smarthome.core.appliances.control.domain.model.ToggleIdentifier;
import com.briratia.hau.smarthome.core.databinding.BindingAdapters;
import com.briratia.hau.smarthome.core.view.CornerRealtimeBlurView;
import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public class ItemTileToggleBindingImpl extends ItemTileToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemTileToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per bound view, and its indexes match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTileToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (CornerRealtimeBlurView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Each bound view's layout tag is cleared once mapping is done, and the root then gets
        // this binding as its tag through setRootTag.
        this.backgroundView.setTag(null);
        this.cornerRealtimeBlurView.setTag(null);
        this.imageView.setTag(null);
        this.textViewActive.setTag(null);
        this.textViewIdentifier.setTag(null);
        this.toggleTile.setTag(null);
        setRootTag(root);
        // The first executeBindings pass updates every view even if setTile is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and executeBindings tests the mask 0x3, so either
                // this bit or setTile's 0x1 starts the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tile variable id is accepted; any other id returns false to show this layout
        // has no such variable.
        if (8192017 == variableId) {
            // A non-null value of another type fails this cast, but null passes and binds an empty
            // tile.
            setTile((TileItem.Toggle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTile(@Nullable TileItem.Toggle Tile) {
        // The field is written outside the lock, and executeBindings reads mTile after its own
        // synchronized block.
        this.mTile = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told with the same id that setVariable accepts.
        notifyPropertyChanged(8192017);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes inside an existing TileItem.Toggle do not refresh the views,
        // and setTile must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setTile during this pass
            // sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TileItem.Toggle tile = mTile;
        // Field data
        ToggleIdentifier tileIdentifier = null;
        boolean tileActive = false;
        boolean tileEnabled = false;
        String textViewActiveText = null;
        String tileIdentifierLocalizedString = null;
        Drawable tileIdentifierIconDrawable = null;
        Drawable backgroundViewDrawable = null;
        int backgroundViewVisibility = 0;
        int cornerRealtimeBlurViewVisibility = 0;
        int imageViewActiveColor = 0;
        int imageViewInactiveColor = 0;
        int textViewActiveActiveColor = 0;
        int textViewActiveInactiveColor = 0;
        int textViewIdentifierActiveColor = 0;
        int textViewIdentifierInactiveColor = 0;

        // Example: after setTile the flags are 0x1, and 0x1 & 0x3 = 1 is nonzero, so all values
        // below are computed; after invalidateAll the value is 0x2, which gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tile != null) {
                tileActive = tile.getActive();
                tileIdentifier = tile.getIdentifier();
                tileEnabled = tile.getEnabled();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tileActive) ? (0x8L | 0x2000L | 0x8000L) : (0x4L | 0x1000L | 0x4000L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (tileEnabled) ? (0x20L | 0x80L | 0x200L | 0x800L | 0x20000L | 0x80000L | 0x200000L) : (0x10L | 0x40L | 0x100L | 0x400L | 0x10000L | 0x40000L | 0x100000L);
            }

            // The background is shown for an active tile, the blur for an inactive one
            backgroundViewVisibility = (tileActive) ? View.VISIBLE : View.INVISIBLE;
            // Exactly one of the two layers is visible, and INVISIBLE keeps the hidden one's size
            // in the layout.
            cornerRealtimeBlurViewVisibility = (tileActive) ? View.INVISIBLE : View.VISIBLE;

            // The on or off label is chosen by the active flag and read from textViewActive's
            // resources.
            textViewActiveText = textViewActive.getResources().getString((tileActive) ? R.string.dashboard_tile_toggle_on : R.string.dashboard_toggle_tile_off);
            // Each text and the icon get both an active and an inactive color, each picked by the
            // enabled flag, and the pair is handed to BindingAdapters along with tileActive.
            textViewIdentifierInactiveColor = getColorFromResource(textViewIdentifier, (tileEnabled) ? R.color.dashboardTile_primaryTextColor : R.color.dashboardTile_primaryTextColor_disabled);
            // Example: with tileEnabled false, this gives primaryTextColor_disabled and the next
            // line gives dashboardTile_secondaryTextColor_disabled.
            textViewActiveActiveColor = (tileEnabled) ? getColorFromResource(textViewActive, R.color.primaryTextColor) : getColorFromResource(textViewActive, R.color.primaryTextColor_disabled);
            textViewActiveInactiveColor = getColorFromResource(textViewActive, (tileEnabled) ? R.color.dashboardTile_secondaryTextColor : R.color.dashboardTile_secondaryTextColor_disabled);
            // A disabled tile uses the semi-disabled rounded background.
            backgroundViewDrawable = AppCompatResources.getDrawable(backgroundView.getContext(), (tileEnabled) ? R.drawable.bg_round_corners_primary : R.drawable.bg_round_corners_primary_semi_disabled);
            imageViewActiveColor = getColorFromResource(imageView, (tileEnabled) ? R.color.dashboardToggle_ActiveIconColor : R.color.dashboardToggle_ActiveIconColor_disabled);
            imageViewInactiveColor = getColorFromResource(imageView, (tileEnabled) ? R.color.dashboardToggle_InactiveIconColor : R.color.dashboardToggle_InactiveIconColor_disabled);
            textViewIdentifierActiveColor = (tileEnabled) ? getColorFromResource(textViewIdentifier, R.color.primaryTextColor) : getColorFromResource(textViewIdentifier, R.color.primaryTextColor_disabled);

            // With a null identifier, the text and icon stay null, and these nulls are what get
            // bound.
            if (tileIdentifier != null) {
                tileIdentifierLocalizedString = tileIdentifier.getLocalizedString(getRoot().getContext());
                // The icon is chosen from the tile_icons resource array through the identifier.
                tileIdentifierIconDrawable = tileIdentifier.getIconDrawable(imageView.getResources().obtainTypedArray(R.array.tile_icons));
            }
        }
        // Same mask as the compute step, so all views are always updated together, with no
        // per-view bits.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewDrawable);
            this.backgroundView.setVisibility(backgroundViewVisibility);
            this.cornerRealtimeBlurView.setVisibility(cornerRealtimeBlurViewVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, tileIdentifierIconDrawable);
            BindingAdapters.setActiveIconColor(this.imageView, tileActive, imageViewActiveColor, imageViewInactiveColor);
            TextViewBindingAdapter.setText(this.textViewActive, textViewActiveText);
            BindingAdapters.setActiveTextColor(this.textViewActive, tileActive, textViewActiveActiveColor, textViewActiveInactiveColor);
            TextViewBindingAdapter.setText(this.textViewIdentifier, tileIdentifierLocalizedString);
            BindingAdapters.setActiveTextColor(this.textViewIdentifier, tileActive, textViewIdentifierActiveColor, textViewIdentifierInactiveColor);
            // The root tile's enabled state follows the item, which is false for a null tile.
            this.toggleTile.setEnabled(tileEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
