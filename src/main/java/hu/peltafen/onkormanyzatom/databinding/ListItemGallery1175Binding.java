/*
 * Base type for a gallery row holding one image inside a card container; both views are public for
 * callers to adjust, and the bound Image is kept for subclasses, whose setImage must store it and
 * refresh the row.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Image;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

/**
 * Binding of the list_item_gallery_1_175 layout.
 */
public abstract class ListItemGallery1175Binding extends ViewDataBinding {

  @NonNull
  public final PlaceholderImageView image;
  @NonNull
  public final CardView imageContainer;

  @Bindable
  protected Image mImage;

  protected ListItemGallery1175Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderImageView image, CardView imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
  }

  public abstract void setImage(@Nullable Image image);

  /**
   * Returns the last stored Image, or null before setImage runs.
   */
  @Nullable
  public Image getImage() {
    return mImage;
  }
}
