/*
 * Holds the slider answer layout's question label, SeekBar and value label as public final fields,
 * each set once by the constructor from views that a subclass looks up.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_slider layout.
 */
public abstract class LayoutAnswerSliderBinding extends ViewDataBinding {

  @NonNull
  public final TextView question;
  @NonNull
  public final SeekBar slider;
  @NonNull
  public final TextView value;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the slider
   * implementation passes 0.
   */
  protected LayoutAnswerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView question, SeekBar slider, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.slider = slider;
    this.value = value;
  }
}
