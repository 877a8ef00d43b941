package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_problem_category layout, its root alone until its screen adds the views.
 */
public abstract class ListItemProblemCategoryBinding extends ViewDataBinding {

  protected ListItemProblemCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
