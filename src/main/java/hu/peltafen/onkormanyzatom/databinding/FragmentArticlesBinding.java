/*
 * Holds the articles screen's RecyclerView and SwipeRefreshLayout as final fields, set once by the
 * constructor; the binding has no bindable inputs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the fragment_articles layout.
 */
public abstract class FragmentArticlesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The parameter order is list first, then swipe refresh, and callers must keep it.
   */
  protected FragmentArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
