/*
 * Holds typed references to the email field and the send ProgressButton of the forgot-password
 * layout, so callers reach the views without lookups; a subclass finds both views and passes them
 * to the constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_forgot_password layout.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {

  @NonNull
  public final EditText email;
  @NonNull
  public final ProgressButton send;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int
      _localFieldCount, EditText email, ProgressButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.send = send;
  }
}
