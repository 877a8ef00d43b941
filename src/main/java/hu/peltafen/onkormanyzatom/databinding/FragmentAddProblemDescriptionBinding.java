/*
 * Exposes the three views of the problem-description screen and two bindable inputs, the
 * add-problem view model and the chosen problem category. The setters are abstract, so a subclass
 * stores the value and schedules the rebind. The getters only return what was last stored and stay
 * null until a setter runs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel;

/**
 * Binding of the fragment_add_problem_description layout.
 */
public abstract class FragmentAddProblemDescriptionBinding extends ViewDataBinding {

  @NonNull
  public final EditText description;
  @NonNull
  public final TextView problemCategoryName;
  @NonNull
  public final TextView title;

  /**
   * Marked bindable so that a change can be announced under its own property id; getViewModel
   * reads it back.
   */
  @Bindable
  protected AddProblemViewModel mViewModel;
  @Bindable
  protected ProblemCategory mProblemCategory;

  /**
   * Views arrive in this order: description, category name, title.
   */
  protected FragmentAddProblemDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText description, TextView problemCategoryName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.problemCategoryName = problemCategoryName;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AddProblemViewModel viewModel);

  @Nullable
  public AddProblemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

  @Nullable
  public ProblemCategory getProblemCategory() {
    return mProblemCategory;
  }
}
