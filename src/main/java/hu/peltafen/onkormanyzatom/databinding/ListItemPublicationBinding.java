/*
 * Base type for a publication row that holds the bound Publication for its subclass:
 * setPublication must store it and refresh the row, and getPublication returns the stored value,
 * or null before the first set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Publication;

/**
 * Binding of the list_item_publication layout.
 */
public abstract class ListItemPublicationBinding extends ViewDataBinding {

  @Bindable
  protected Publication mPublication;

  protected ListItemPublicationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPublication(@Nullable Publication publication);

  @Nullable
  public Publication getPublication() {
    return mPublication;
  }
}
