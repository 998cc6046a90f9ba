/*
 * Concrete binding for the BioFresh tile; its views receive no values from the tile. mapBindings
 * fills three slots: the ConstraintLayout root at 0 and the two text views, found by id, at 1 and
 * 2. setTile only stores the tile in mTile, where getTile can read it; it sets no dirty bit and
 * requests no rebind. executeBindings just clears the dirty flags.
 */
package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public class ItemTileBiofreshBindingImpl extends ItemTileBiofreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both text views are found by id rather than by binding tag, so the constructor leaves
        // their tags alone.
        sViewsWithIds.put(R.id.biofreshTile_current, 1);
        sViewsWithIds.put(R.id.biofreshTile_description, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTileBiofreshBindingImpl(@Nullable DataBindingComponent component, @NonNull android.view.View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTileBiofreshBindingImpl(DataBindingComponent component, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; setting it keeps hasPendingBindings true until
                // the next bind clears it.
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
        // Only the tile id is accepted; for that id, the cast throws ClassCastException for any
        // value that is not a TileItem.BioFresh.
        if (8192017 == variableId) {
            setTile((com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem.BioFresh) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTile(@Nullable TileItem.BioFresh Tile) {
        // Only stores the value; no flag is set and no rebind is requested, so this call does not
        // redraw the views.
        this.mTile = Tile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flags is all that ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
