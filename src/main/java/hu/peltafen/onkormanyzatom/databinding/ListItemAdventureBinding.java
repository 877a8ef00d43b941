/*
 * Declares the adventure list-item binding, with one bindable Adventure that subclasses store and
 * render. getAdventure returns whatever was last passed to setAdventure, or null before any call.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;

/**
 * Binding of the list_item_adventure layout.
 */
public abstract class ListItemAdventureBinding extends ViewDataBinding {

  /**
   * Written by setAdventure in the subclass and read there when the views are refreshed.
   */
  @Bindable
  protected Adventure mAdventure;

  protected ListItemAdventureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdventure(@Nullable Adventure adventure);

  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }
}
