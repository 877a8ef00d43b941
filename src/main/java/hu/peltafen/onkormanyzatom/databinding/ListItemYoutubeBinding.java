/*
 * Exposes a row's image, title and date views as public final fields for callers to fill. No
 * bindable variable is declared.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

/**
 * Binding of the list_item_youtube layout.
 */
public abstract class ListItemYoutubeBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;
  @NonNull
  public final PlaceholderImageView image;
  @NonNull
  public final TextView title;

  /**
   * The view order is date, image, title, and the subclass must follow it when casting its slots.
   */
  protected ListItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.title = title;
  }
}
