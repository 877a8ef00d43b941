/*
 * Base type for an event list row: it exposes the date, image, place, start time and title views
 * to callers and keeps the bound Event. A subclass implements setEvent to store the event and
 * refresh those views, while getEvent returns the last stored value, or null before any is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

/**
 * Binding of the list_item_event layout.
 */
public abstract class ListItemEventBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;
  @NonNull
  public final PlaceholderImageView image;
  @NonNull
  public final TextView place;
  @NonNull
  public final TextView startTime;
  @NonNull
  public final TextView title;

  /**
   * Read by subclasses when they fill the views.
   */
  @Bindable
  protected Event mEvent;

  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, PlaceholderImageView image, TextView place, TextView startTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.place = place;
    this.startTime = startTime;
    this.title = title;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }
}
