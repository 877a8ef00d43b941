package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_slider layout, its root alone until its screen adds the views.
 */
public abstract class LayoutAnswerSliderBinding extends ViewDataBinding {

  protected LayoutAnswerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
