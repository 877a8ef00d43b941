/*
 * Exposes a TextView as emptyText and a RecyclerView as list, both handed in once by the subclass
 * constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_youtube layout.
 */
public abstract class FragmentYoutubeBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView list;

  /**
   * Takes emptyText before list, the reverse of their slot order in the subclass, which therefore
   * passes slot 2 before slot 1.
   */
  protected FragmentYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
  }
}
