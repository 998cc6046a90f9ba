/*
 * Holds a binding for the item_tile_toggle layout: references to its six views, among them a
 * CornerRealtimeBlurView and two text views, plus a bindable TileItem.Toggle. Instances come from
 * the inflate and bind factories, which all resolve through ViewDataBinding with
 * R.layout.item_tile_toggle and either the given component or the default one. setTile is left
 * abstract for the concrete binding. getTile returns mTile, which is null until a tile has been
 * set.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.CornerRealtimeBlurView;
import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.dashboard.ui.tile.TileItem;

public abstract class ItemTileToggleBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final CornerRealtimeBlurView cornerRealtimeBlurView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewActive;

  @NonNull
  public final TextView textViewIdentifier;

  @NonNull
  public final ConstraintLayout toggleTile;

  @Bindable
  protected TileItem.Toggle mTile;

  /**
   * The views arrive in this parameter order. Swapping textViewActive and textViewIdentifier would
   * still compile yet bind the wrong views.
   */
  protected ItemTileToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, CornerRealtimeBlurView cornerRealtimeBlurView, ImageView imageView,
      TextView textViewActive, TextView textViewIdentifier, ConstraintLayout toggleTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.cornerRealtimeBlurView = cornerRealtimeBlurView;
    this.imageView = imageView;
    this.textViewActive = textViewActive;
    this.textViewIdentifier = textViewIdentifier;
    this.toggleTile = toggleTile;
  }

  /**
   * Concrete bindings store the tile and refresh the views from it; null is accepted by the
   * signature.
   */
  public abstract void setTile(@Nullable TileItem.Toggle tile);

  @Nullable
  public TileItem.Toggle getTile() {
    return mTile;
  }

  @NonNull
  public static ItemTileToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies the layout params, and the view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTileToggleBinding>inflateInternal(inflater, R.layout.item_tile_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTileToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTileToggleBinding>inflateInternal(inflater, R.layout.item_tile_toggle, null, false, component);
  }

  @NonNull
  public static ItemTileToggleBinding bind(@NonNull View view) {
    // The view must be the root produced from item_tile_toggle for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the item_tile_toggle layout id with the component as given.
    return (ItemTileToggleBinding)bind(component, view, R.layout.item_tile_toggle);
  }
}
