package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_questionnaires layout, its root alone until its screen adds the views.
 */
public abstract class FragmentQuestionnairesBinding extends ViewDataBinding {

  protected FragmentQuestionnairesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
