/*
 * Gives typed access to the fragment_adventures layout, which exposes one view, a
 * SwipeRefreshLayout, and two bindable values: an AdventuresAdapter and a SpaceItemDecoration.
 * inflate builds the tree from the layout and bind attaches to an existing one, both through
 * ViewDataBinding with that layout id. The abstract setters leave storing and applying values to
 * the concrete subclass, and the getters return whatever was last stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentAdventuresBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both bindable fields hold Java's default null until a setter stores a value, so their getters
   * may return null.
   */
  @Bindable
  protected AdventuresAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; swipeRefresh is assigned once and stays
   * the same view.
   */
  protected FragmentAdventuresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable AdventuresAdapter adapter);

  @Nullable
  public AdventuresAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventuresBinding>inflateInternal(inflater, R.layout.fragment_adventures, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventuresBinding>inflateInternal(inflater, R.layout.fragment_adventures, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_adventures tree for the cast of the resolved
   * binding to hold.
   */
  public static FragmentAdventuresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventuresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdventuresBinding)bind(component, view, R.layout.fragment_adventures);
  }
}
