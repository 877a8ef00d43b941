package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_first_page layout, its root alone until its screen adds the views.
 */
public abstract class LayoutAnswerFirstPageBinding extends ViewDataBinding {

  protected LayoutAnswerFirstPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
