/*
 * Holds typed, final references to the four views of the problems screen. A generated subclass
 * hands them in once after the view tree is built, and callers then read the public fields instead
 * of looking views up by id.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_problems layout.
 */
public abstract class FragmentProblemsBinding extends ViewDataBinding {

  @NonNull
  public final ProgressButton add;
  @NonNull
  public final TextView empty;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views in this parameter order, so
   * its casts must change whenever this order does.
   */
  protected FragmentProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton add, TextView empty, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.empty = empty;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
