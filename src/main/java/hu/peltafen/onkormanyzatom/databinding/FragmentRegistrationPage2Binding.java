/*
 * Exposes the second registration page's views, two EditTexts and a ProgressButton, as final,
 * non-null fields set once from the subclass constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_registration_page_2 layout.
 */
public abstract class FragmentRegistrationPage2Binding extends ViewDataBinding {

  @NonNull
  public final EditText birthDate;
  @NonNull
  public final EditText phone;
  @NonNull
  public final ProgressButton register;

  /**
   * The subclass passes slot 1 as birthDate, slot 2 as phone and slot 3 as register.
   */
  protected FragmentRegistrationPage2Binding(Object _bindingComponent, View _root, int
      _localFieldCount, EditText birthDate, EditText phone, ProgressButton register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.phone = phone;
    this.register = register;
  }
}
