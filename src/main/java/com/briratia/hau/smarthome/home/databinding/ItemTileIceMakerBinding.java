/*
 * Exposes the six views of the item_tile_ice_maker layout as final fields and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_tile_ice_maker, and the concrete binding created there fills the fields. No
 * bindable variables are declared, so nothing data-driven feeds these views through this binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.CornerRealtimeBlurView;
import com.briratia.hau.smarthome.home.R;

public abstract class ItemTileIceMakerBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CornerRealtimeBlurView cornerRealtimeBlurView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Each field is assigned once here, from views the concrete binding has already located.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected ItemTileIceMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ConstraintLayout container, CornerRealtimeBlurView cornerRealtimeBlurView,
      TextView description, ImageView imageView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.container = container;
    this.cornerRealtimeBlurView = cornerRealtimeBlurView;
    this.description = description;
    this.imageView = imageView;
    this.title = title;
  }

  @NonNull
  public static ItemTileIceMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. When root is given, its layout params
    // are applied to the tile, and attachToRoot decides whether the tile is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileIceMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and forwarded unchanged together with the layout id.
    return ViewDataBinding.<ItemTileIceMakerBinding>inflateInternal(inflater, R.layout.item_tile_ice_maker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTileIceMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the tile is returned detached and the
    // caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileIceMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTileIceMakerBinding>inflateInternal(inflater, R.layout.item_tile_ice_maker, null, false, component);
  }

  @NonNull
  public static ItemTileIceMakerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_tile_ice_maker layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTileIceMakerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTileIceMakerBinding)bind(component, view, R.layout.item_tile_ice_maker);
  }
}
