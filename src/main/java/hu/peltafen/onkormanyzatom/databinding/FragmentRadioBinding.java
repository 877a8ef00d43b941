package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_radio layout, its root alone until its screen adds the views.
 */
public abstract class FragmentRadioBinding extends ViewDataBinding {

  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
