/*
 * Holds the status a row shows. The subclass's setStatus writes the protected field and asks for a
 * rebind, while getStatus returns it, null until a status is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Problem;

/**
 * Binding of the list_item_status_log layout.
 */
public abstract class ListItemStatusLogBinding extends ViewDataBinding {

  @Bindable
  protected Problem.Status mStatus;

  /**
   * The subclass passes a local field count of 0 because it observes no fields.
   */
  protected ListItemStatusLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStatus(@Nullable Problem.Status status);

  @Nullable
  public Problem.Status getStatus() {
    return mStatus;
  }
}
