/*
 * Holds the edit-profile screen's views as final fields set once by the constructor: five EditText
 * fields named for birth date, name, phone, old password and new password, and two ProgressButton
 * fields named save and changePassword. The binding has no bindable inputs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_edit_profile layout.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {

  @NonNull
  public final EditText birthDate;
  @NonNull
  public final ProgressButton changePassword;
  @NonNull
  public final EditText name;
  @NonNull
  public final EditText newPassword;
  @NonNull
  public final EditText oldPassword;
  @NonNull
  public final EditText phone;
  @NonNull
  public final ProgressButton save;

  /**
   * The seven views are passed in alphabetical field order: birthDate, changePassword, name,
   * newPassword, oldPassword, phone, save.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText birthDate, ProgressButton changePassword, EditText name, EditText newPassword,
      EditText oldPassword, EditText phone, ProgressButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.changePassword = changePassword;
    this.name = name;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.phone = phone;
    this.save = save;
  }
}
