/*
 * Exposes the text answer layout's EditText and question TextView as final fields that a subclass
 * fills from the inflated views; callers read or write the answer through them directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_text layout.
 */
public abstract class LayoutAnswerTextBinding extends ViewDataBinding {

  @NonNull
  public final EditText answer;
  @NonNull
  public final TextView question;

  protected LayoutAnswerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answer, TextView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.question = question;
  }
}
