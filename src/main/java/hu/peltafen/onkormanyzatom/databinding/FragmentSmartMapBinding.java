/*
 * Declares the smart-map layout's binding: a RecyclerView and a MapView as final fields, plus two
 * bindable values, an adapter and an item decoration. The subclass applies those values to the
 * list when they change.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

/**
 * Binding of the fragment_smart_map layout.
 */
public abstract class FragmentSmartMapBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;
  @NonNull
  public final MapView map;

  /**
   * The subclass setter writes this field and marks it dirty; a direct assignment would not
   * trigger a rebind.
   */
  @Bindable
  protected CityCardAdapter mAdapter;
  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentSmartMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.map = map;
  }

  public abstract void setAdapter(@Nullable CityCardAdapter adapter);

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);
}
