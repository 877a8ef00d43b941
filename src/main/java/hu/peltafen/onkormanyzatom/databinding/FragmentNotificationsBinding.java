/*
 * Holds the notifications layout's empty-state text and list, set once by a subclass constructor
 * with the empty text first and the list second.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_notifications layout.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {

  @NonNull
  public final TextView empty;
  @NonNull
  public final RecyclerView list;

  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
  }
}
