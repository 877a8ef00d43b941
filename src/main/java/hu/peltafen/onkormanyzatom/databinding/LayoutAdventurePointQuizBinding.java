/*
 * Declares the Question variable of the adventure point quiz layout and exposes its LinearLayout
 * as radioButtonContainer. The setter is abstract so the subclass can mark the question dirty and
 * schedule a rebind. The getter returns the stored field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.adventure.Question;

/**
 * Binding of the layout_adventure_point_quiz layout.
 */
public abstract class LayoutAdventurePointQuizBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout radioButtonContainer;

  /**
   * Stays null until setQuestion runs. While it is null, the subclass shows null text.
   */
  @Bindable
  protected Question mQuestion;

  protected LayoutAdventurePointQuizBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout radioButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonContainer = radioButtonContainer;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }
}
