/*
 * Exposes the settings screen's six TextViews as public final, non-null fields. The subclass
 * constructor assigns them once, so callers use them directly without looking views up.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_settings layout.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

  @NonNull
  public final TextView login;
  @NonNull
  public final TextView logout;
  @NonNull
  public final TextView notificationSettings;
  @NonNull
  public final TextView profile;
  @NonNull
  public final TextView statements;
  @NonNull
  public final TextView systemSettings;

  /**
   * Parameters follow the alphabetical field order that the subclass casts from slots 1 to 6; the
   * two orders have to match.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView login, TextView logout, TextView notificationSettings, TextView profile, TextView
      statements, TextView systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.logout = logout;
    this.notificationSettings = notificationSettings;
    this.profile = profile;
    this.statements = statements;
    this.systemSettings = systemSettings;
  }
}
