/*
 * Keeps typed, final handles to the publications screen's three views: a SwipeRefreshLayout, a
 * RecyclerView and a TextView. The generated subclass sets them once through the constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the fragment_publications layout.
 */
public abstract class FragmentPublicationsBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass passes slots 3, 2 and 1 in this order.
   */
  protected FragmentPublicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
