/*
 * Exposes the four views of the item_tile_temperature layout and the single bindable variable, a
 * TileItem.Temperature, that drives them. Callers obtain an instance through the inflate or bind
 * factories and then call setTile. The concrete binding stores the value in mTile and schedules a
 * rebind that rewrites the texts, the colours and the enabled state. getTile returns whatever was
 * last set, so it is null until setTile is first called.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public abstract class ItemTileTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView temperatureTileCurrent;

  @NonNull
  public final TextView temperatureTileExtraInfo;

  @NonNull
  public final ConstraintLayout temperatureTileTile;

  @NonNull
  public final TextView temperatureTileZone;

  @Bindable
  protected TileItem.Temperature mTile;

  /**
   * The views must be passed in this parameter order. Three of them are TextViews, so a swap would
   * compile but assign the wrong view to a field.
   */
  protected ItemTileTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView temperatureTileCurrent, TextView temperatureTileExtraInfo,
      ConstraintLayout temperatureTileTile, TextView temperatureTileZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temperatureTileCurrent = temperatureTileCurrent;
    this.temperatureTileExtraInfo = temperatureTileExtraInfo;
    this.temperatureTileTile = temperatureTileTile;
    this.temperatureTileZone = temperatureTileZone;
  }

  /**
   * Implementations must store the tile and schedule a rebind. null is accepted, and in the shown
   * implementation it leaves the tile with its disabled colours and no target.
   */
  public abstract void setTile(@Nullable TileItem.Temperature tile);

  @Nullable
  public TileItem.Temperature getTile() {
    return mTile;
  }

  @NonNull
  public static ItemTileTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root, if given, supplies the layout params, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTileTemperatureBinding>inflateInternal(inflater, R.layout.item_tile_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTileTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tile is never attached here and the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<ItemTileTemperatureBinding>inflateInternal(inflater, R.layout.item_tile_temperature, null, false, component);
  }

  @NonNull
  public static ItemTileTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_tile_temperature.
    return (ItemTileTemperatureBinding)bind(component, view, R.layout.item_tile_temperature);
  }
}
