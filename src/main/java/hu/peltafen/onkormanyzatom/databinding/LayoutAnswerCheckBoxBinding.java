/*
 * Exposes a LinearLayout as answers and a TextView as question from the answer check box layout.
 * Both are set once by the subclass constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_check_box layout.
 */
public abstract class LayoutAnswerCheckBoxBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout answers;
  @NonNull
  public final TextView question;

  /**
   * The subclass passes slot 1 as answers and slot 2 as question.
   */
  protected LayoutAnswerCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answers, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answers = answers;
    this.question = question;
  }
}
