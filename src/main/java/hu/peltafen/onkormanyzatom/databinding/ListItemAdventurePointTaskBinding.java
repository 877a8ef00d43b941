/*
 * Declares the binding for one task row of an adventure point. Two ImageViews, taskIcon and
 * taskState, are exposed as final fields for the caller to set, while the Task value is bindable
 * and rendered by a subclass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

/**
 * Binding of the list_item_adventure_point_task layout.
 */
public abstract class ListItemAdventurePointTaskBinding extends ViewDataBinding {

  @NonNull
  public final ImageView taskIcon;
  @NonNull
  public final ImageView taskState;

  /**
   * Set only through setTask; getTask returns it unchanged.
   */
  @Bindable
  protected Task mTask;

  protected ListItemAdventurePointTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView taskIcon, ImageView taskState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskIcon = taskIcon;
    this.taskState = taskState;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }
}
