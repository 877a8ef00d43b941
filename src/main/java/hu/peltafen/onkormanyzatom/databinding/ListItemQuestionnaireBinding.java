/*
 * Exposes three views of a row, two text views and a placeholder image view, as public final
 * fields so that callers fill them directly. No bindable variable is declared.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

/**
 * Binding of the list_item_questionnaire layout.
 */
public abstract class ListItemQuestionnaireBinding extends ViewDataBinding {

  @NonNull
  public final TextView filled;
  @NonNull
  public final PlaceholderImageView image;
  @NonNull
  public final TextView title;

  /**
   * The subclass passes in views it has already found by id.
   */
  protected ListItemQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filled, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filled = filled;
    this.image = image;
    this.title = title;
  }
}
