/*
 * Holds the events screen's views as final fields set once by the constructor: three text views
 * named allEvents, myEvents and emptyText, a RecyclerView and a SwipeRefreshLayout. Nothing on
 * this binding is bindable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the fragment_events layout.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {

  @NonNull
  public final TextView allEvents;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView myEvents;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The order is allEvents, emptyText, myEvents, recyclerView, swipeRefresh, which differs from
   * the slot order in the implementation's id table.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allEvents, TextView emptyText, TextView myEvents, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEvents = allEvents;
    this.emptyText = emptyText;
    this.myEvents = myEvents;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
