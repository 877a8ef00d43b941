package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_add_problem layout, its root alone until its screen adds the views.
 */
public abstract class ActivityAddProblemBinding extends ViewDataBinding {

  protected ActivityAddProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
