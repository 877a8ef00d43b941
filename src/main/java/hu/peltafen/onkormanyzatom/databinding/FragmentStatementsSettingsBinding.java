/*
 * Holds four TextViews of the statements settings layout: accessibility, ecardpolicy, privacy and
 * terms. Each is set once by the subclass constructor and is final afterwards.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_statements_settings layout.
 */
public abstract class FragmentStatementsSettingsBinding extends ViewDataBinding {

  @NonNull
  public final TextView accessibility;
  @NonNull
  public final TextView ecardpolicy;
  @NonNull
  public final TextView privacy;
  @NonNull
  public final TextView terms;

  /**
   * The parameters arrive in the order the subclass reads slots 1 to 4. Swapping two of them would
   * put one view under another's name.
   */
  protected FragmentStatementsSettingsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView accessibility, TextView ecardpolicy, TextView privacy, TextView
      terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibility = accessibility;
    this.ecardpolicy = ecardpolicy;
    this.privacy = privacy;
    this.terms = terms;
  }
}
