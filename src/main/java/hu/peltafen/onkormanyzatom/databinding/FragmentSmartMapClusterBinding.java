/*
 * Declares the cluster view's binding: one final ImageView plus bindable adapter and
 * item-decoration values. The values are set through abstract setters and read back through
 * getters that return the stored fields as they are, possibly null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

/**
 * Binding of the fragment_smart_map_cluster layout.
 */
public abstract class FragmentSmartMapClusterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @Bindable
  protected CityCardAdapter mAdapter;
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentSmartMapClusterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  /**
   * A subclass implements this setter; getAdapter returns whatever it stored, and null while
   * nothing has been stored.
   */
  public abstract void setAdapter(@Nullable CityCardAdapter adapter);

  @Nullable
  public CityCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }
}
