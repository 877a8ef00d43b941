/*
 * Holds the views of the adventure points screen as final fields set once by the constructor: a
 * map view, a RecyclerView, a ViewSwitcher, a FrameLayout and three image views. Two bindable
 * inputs, an adapter for the points and an item decoration for the list, change only through
 * abstract setters. Their getters return the last stored value, which is null until set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter;

/**
 * Binding of the fragment_adventure_points layout.
 */
public abstract class FragmentAdventurePointsBinding extends ViewDataBinding {

  @NonNull
  public final MapView map;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FrameLayout switchContainer;
  @NonNull
  public final ImageView switchList;
  @NonNull
  public final ImageView switchMap;
  @NonNull
  public final ImageView thumb;
  /**
   * A ViewSwitcher shows one of its two children at a time.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Stored here and applied by a subclass; null until setAdapter runs.
   */
  @Bindable
  protected AdventurePointsAdapter mAdapter;
  /**
   * Typed as the general RecyclerView.ItemDecoration, so any decoration subclass can be set.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected FragmentAdventurePointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView map, RecyclerView recyclerView, FrameLayout switchContainer,
      ImageView switchList, ImageView switchMap, ImageView thumb, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.recyclerView = recyclerView;
    this.switchContainer = switchContainer;
    this.switchList = switchList;
    this.switchMap = switchMap;
    this.thumb = thumb;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setAdapter(@Nullable AdventurePointsAdapter adapter);

  @Nullable
  public AdventurePointsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }
}
