/*
 * Typed view holder for the item_tile_biofresh layout; it exposes a current-value text view and a
 * description text view and holds a TileItem.BioFresh. The tile setter is abstract, and getTile
 * returns the stored field. Static inflate and bind factories forward to deprecated overloads with
 * an explicit binding component, defaulting to DataBindingUtil's default one. ViewDataBinding then
 * returns the concrete subclass for the layout.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public abstract class ItemTileBiofreshBinding extends ViewDataBinding {
  @NonNull
  public final TextView biofreshTileCurrent;

  @NonNull
  public final TextView biofreshTileDescription;

  /**
   * Bindable field written by the subclass's setTile and returned by getTile; null until a tile is
   * set.
   */
  @Bindable
  protected TileItem.BioFresh mTile;

  protected ItemTileBiofreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView biofreshTileCurrent, TextView biofreshTileDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biofreshTileCurrent = biofreshTileCurrent;
    this.biofreshTileDescription = biofreshTileDescription;
  }

  /**
   * Implemented by the concrete binding, which decides what storing a tile does to the views.
   */
  public abstract void setTile(@Nullable TileItem.BioFresh tile);

  @Nullable
  public TileItem.BioFresh getTile() {
    return mTile;
  }

  @NonNull
  public static ItemTileBiofreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileBiofreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag; the layout id selects the concrete binding
    // class.
    return ViewDataBinding.<ItemTileBiofreshBinding>inflateInternal(inflater, R.layout.item_tile_biofresh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTileBiofreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileBiofreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the view.
    return ViewDataBinding.<ItemTileBiofreshBinding>inflateInternal(inflater, R.layout.item_tile_biofresh, null, false, component);
  }

  public static ItemTileBiofreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTileBiofreshBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast relies on the view coming from item_tile_biofresh.
    return (ItemTileBiofreshBinding)bind(component, view, R.layout.item_tile_biofresh);
  }
}
