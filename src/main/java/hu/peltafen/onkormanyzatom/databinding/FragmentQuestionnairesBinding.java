/*
 * Holds typed, final references to the questionnaires screen's three views. The generated subclass
 * fills them once from views found by id.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the fragment_questionnaires layout.
 */
public abstract class FragmentQuestionnairesBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass casts slots 1, 2 and 3 straight into this parameter order, so the two orders must
   * change together.
   */
  protected FragmentQuestionnairesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
