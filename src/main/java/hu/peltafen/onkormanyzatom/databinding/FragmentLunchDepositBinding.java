/*
 * Gives typed access to three text views of the lunch deposit layout, set once by a subclass
 * constructor that must pass them in the order high school, menus, other.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_lunch_deposit layout.
 */
public abstract class FragmentLunchDepositBinding extends ViewDataBinding {

  @NonNull
  public final TextView highSchool;
  @NonNull
  public final TextView menus;
  @NonNull
  public final TextView other;

  protected FragmentLunchDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView highSchool, TextView menus, TextView other) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highSchool = highSchool;
    this.menus = menus;
    this.other = other;
  }
}
