package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_registration_page_1 layout, its root alone until its screen adds the views.
 */
public abstract class FragmentRegistrationPage1Binding extends ViewDataBinding {

  protected FragmentRegistrationPage1Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
