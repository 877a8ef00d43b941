/*
 * Holds the first registration page's views, three EditTexts and a ProgressButton, as public final
 * fields. The generated subclass assigns them once.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_registration_page_1 layout.
 */
public abstract class FragmentRegistrationPage1Binding extends ViewDataBinding {

  @NonNull
  public final EditText email;
  @NonNull
  public final EditText name;
  @NonNull
  public final ProgressButton next;
  @NonNull
  public final EditText password;

  /**
   * Parameter order is alphabetical by field, matching the subclass's casts of slots 1 to 4.
   */
  protected FragmentRegistrationPage1Binding(Object _bindingComponent, View _root, int
      _localFieldCount, EditText email, EditText name, ProgressButton next, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.name = name;
    this.next = next;
    this.password = password;
  }
}
