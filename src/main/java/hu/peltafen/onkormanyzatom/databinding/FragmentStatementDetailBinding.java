/*
 * Holds the TextView of the statement detail layout, which the subclass constructor hands in after
 * walking the view tree.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_statement_detail layout.
 */
public abstract class FragmentStatementDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView text;

  /**
   * The subclass passes its slot 1, found through R.id.text, as text.
   */
  protected FragmentStatementDetailBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
