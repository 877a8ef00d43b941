/*
 * Holds the map view and the address text of the problem location layout; a subclass finds both
 * and passes them in, address first, and the references stay fixed afterwards.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

/**
 * Binding of the fragment_mark_problem_location layout.
 */
public abstract class FragmentMarkProblemLocationBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;
  @NonNull
  public final MapView map;

  protected FragmentMarkProblemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.map = map;
  }
}
