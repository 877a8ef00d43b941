/*
 * Holds the login layout's views: email and password inputs, the login ProgressButton, the
 * facebook and google buttons, and text views for forgot password, register and skip. The
 * references are final and are set once by the subclass constructor, in the parameter order shown.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_login layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  @NonNull
  public final EditText email;
  @NonNull
  public final Button facebook;
  @NonNull
  public final TextView forgotPassword;
  @NonNull
  public final Button google;
  @NonNull
  public final ProgressButton login;
  @NonNull
  public final EditText password;
  @NonNull
  public final TextView register;
  @NonNull
  public final TextView skip;

  /**
   * The parameter order must match the order in which the subclass passes its looked-up views;
   * several parameters share a type, so a swap would still compile.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, Button facebook, TextView forgotPassword, Button google, ProgressButton login,
      EditText password, TextView register, TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.facebook = facebook;
    this.forgotPassword = forgotPassword;
    this.google = google;
    this.login = login;
    this.password = password;
    this.register = register;
    this.skip = skip;
  }
}
