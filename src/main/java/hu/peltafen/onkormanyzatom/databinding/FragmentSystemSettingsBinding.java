/*
 * Exposes the SwitchCompat of the system settings layout as premium, set once by the subclass
 * constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of the fragment_system_settings layout.
 */
public abstract class FragmentSystemSettingsBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat premium;

  /**
   * The subclass passes the view it found at slot 1, through R.id.premium, as premium.
   */
  protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, SwitchCompat premium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premium = premium;
  }
}
