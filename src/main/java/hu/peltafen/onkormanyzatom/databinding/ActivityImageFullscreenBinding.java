/*
 * Exposes four views, among them an ImageView named placeholder and a ProgressBar, for screens to
 * drive directly; there are no bindable variables.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_image_fullscreen layout.
 */
public abstract class ActivityImageFullscreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView placeholder;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three ImageViews arrive by position, so swapping back, image and placeholder would compile yet
   * wire the wrong view.
   */
  protected ActivityImageFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView image, ImageView placeholder,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.image = image;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
  }
}
