/*
 * Gives typed access to the information layout's list and its SwipeRefreshLayout; a subclass finds
 * both views and passes them in, and the fields never change afterwards.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_information layout.
 */
public abstract class FragmentInformationBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }
}
