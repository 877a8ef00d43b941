/*
 * Base type for a problem category row that keeps the bound ProblemCategory for its subclass;
 * setProblemCategory must store it and refresh the row, while getProblemCategory returns the last
 * stored value, or null before any set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;

/**
 * Binding of the list_item_problem_category layout.
 */
public abstract class ListItemProblemCategoryBinding extends ViewDataBinding {

  @Bindable
  protected ProblemCategory mProblemCategory;

  protected ListItemProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

  @Nullable
  public ProblemCategory getProblemCategory() {
    return mProblemCategory;
  }
}
