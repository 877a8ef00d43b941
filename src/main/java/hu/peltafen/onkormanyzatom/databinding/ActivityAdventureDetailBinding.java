/*
 * Exposes back and the image container to screens, and stores the adventure that the subclass
 * binds into the layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;

/**
 * Binding of the activity_adventure_detail layout.
 */
public abstract class ActivityAdventureDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final FrameLayout imageContainer;

  @Bindable
  protected Adventure mAdventure;

  protected ActivityAdventureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FrameLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imageContainer = imageContainer;
  }

  /**
   * ActivityAdventureDetailBindingImpl implements it by storing the value and scheduling a rebind.
   */
  public abstract void setAdventure(@Nullable Adventure adventure);

  /**
   * Returns the last stored value, null until setAdventure is called.
   */
  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }
}
