/*
 * Exposes a RadioGroup as answers and a TextView as question from the answer radio button layout.
 * Each is assigned once in the constructor and is final afterwards.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_radio_button layout.
 */
public abstract class LayoutAnswerRadioButtonBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup answers;
  @NonNull
  public final TextView question;

  /**
   * Takes answers before question, so a subclass must pass its views in this order.
   */
  protected LayoutAnswerRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup answers, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answers = answers;
    this.question = question;
  }
}
