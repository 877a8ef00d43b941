package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_youtube layout, its root alone until its screen adds the views.
 */
public abstract class ListItemYoutubeBinding extends ViewDataBinding {

  protected ListItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
