/*
 * Holds the problem-category chooser screen's single RecyclerView, named list, as a final field
 * set once by the constructor; nothing on this binding is bindable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_choose_problem_category layout.
 */
public abstract class FragmentChooseProblemCategoryBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  protected FragmentChooseProblemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
