/*
 * Base type for a reported problem row that keeps the bound Problem for its subclass; setProblem
 * must store it and refresh the row, and getProblem returns it, or null before the first set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Problem;

/**
 * Binding of the list_item_problem layout.
 */
public abstract class ListItemProblemBinding extends ViewDataBinding {

  @Bindable
  protected Problem mProblem;

  protected ListItemProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProblem(@Nullable Problem problem);

  @Nullable
  public Problem getProblem() {
    return mProblem;
  }
}
