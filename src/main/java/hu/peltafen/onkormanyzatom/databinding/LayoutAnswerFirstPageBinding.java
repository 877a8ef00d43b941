/*
 * Exposes two TextViews of the answer first page layout, description and title. Each is set once
 * by the subclass constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_answer_first_page layout.
 */
public abstract class LayoutAnswerFirstPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;
  @NonNull
  public final TextView title;

  /**
   * The subclass passes slot 1 as description and slot 2 as title.
   */
  protected LayoutAnswerFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }
}
