/*
 * Base type for a notification row that holds no bound data: it only exposes the date, delete
 * icon, message and title views so callers can fill them directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_notification layout.
 */
public abstract class ListItemNotificationBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;
  @NonNull
  public final ImageView delete;
  @NonNull
  public final TextView message;
  @NonNull
  public final TextView title;

  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ImageView delete, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.delete = delete;
    this.message = message;
    this.title = title;
  }
}
