/*
 * Exposes the seven views of the profile screen as public final, non-null fields. The subclass
 * constructor assigns them once, so callers reach them without findViewById.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_profile layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

  @NonNull
  public final TextView birthDate;
  @NonNull
  public final TextView delete;
  @NonNull
  public final Button edit;
  @NonNull
  public final TextView email;
  @NonNull
  public final TextView logout;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView phone;

  /**
   * Parameters arrive in alphabetical field order, matching the cast order in the subclass; edit
   * is the only Button, the rest are TextViews.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthDate, TextView delete, Button edit, TextView email, TextView logout, TextView
      name, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDate = birthDate;
    this.delete = delete;
    this.edit = edit;
    this.email = email;
    this.logout = logout;
    this.name = name;
    this.phone = phone;
  }
}
