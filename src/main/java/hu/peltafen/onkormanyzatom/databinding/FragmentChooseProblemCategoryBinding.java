package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_choose_problem_category layout, its root alone until its screen adds the views.
 */
public abstract class FragmentChooseProblemCategoryBinding extends ViewDataBinding {

  protected FragmentChooseProblemCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
