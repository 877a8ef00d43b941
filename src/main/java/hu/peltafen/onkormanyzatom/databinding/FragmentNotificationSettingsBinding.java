/*
 * Holds the notification settings layout's four SwitchCompat views, for events, news, problems and
 * questionnaires, and its save ProgressButton. A subclass finds them and passes them to the
 * constructor; because the four switches share a type, their order in the call decides which field
 * gets which view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SwitchCompat;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_notification_settings layout.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat events;
  @NonNull
  public final SwitchCompat news;
  @NonNull
  public final SwitchCompat problems;
  @NonNull
  public final SwitchCompat questionnaires;
  @NonNull
  public final ProgressButton save;

  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, SwitchCompat events, SwitchCompat news, SwitchCompat problems, SwitchCompat
      questionnaires, ProgressButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.events = events;
    this.news = news;
    this.problems = problems;
    this.questionnaires = questionnaires;
    this.save = save;
  }
}
