/*
 * Holds the two views that screens use directly; a subclass constructor fills them once the layout
 * has been mapped.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the activity_add_problem layout.
 */
public abstract class ActivityAddProblemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final ProgressButton next;

  /**
   * The argument order decides which located view becomes back and which becomes next.
   */
  protected ActivityAddProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ProgressButton next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.next = next;
  }
}
