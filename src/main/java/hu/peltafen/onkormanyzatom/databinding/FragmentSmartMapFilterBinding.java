/*
 * Declares the adapter and item decoration variables of the smart map filter layout. The getters
 * return the @Bindable fields as stored, and the setters are left abstract for
 * FragmentSmartMapFilterBindingImpl, which marks each change dirty and schedules a rebind.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map_filter.CityCardCategoryAdapter;

/**
 * Binding of the fragment_smart_map_filter layout.
 */
public abstract class FragmentSmartMapFilterBinding extends ViewDataBinding {

  @Bindable
  protected CityCardCategoryAdapter mAdapter;
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentSmartMapFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable CityCardCategoryAdapter adapter);

  @Nullable
  public CityCardCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }
}
