/*
 * Holds the explorer screen's camera PreviewView, a ProgressBar and an ImageView named readImage
 * as final fields set once by the constructor; it exposes no bindable inputs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_explorer layout.
 */
public abstract class FragmentExplorerBinding extends ViewDataBinding {

  @NonNull
  public final PreviewView cameraPreview;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final ImageView readImage;

  /**
   * The order is preview, progress, image, which is not the slot order of the implementation's id
   * table.
   */
  protected FragmentExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, ProgressBar progress, ImageView readImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.progress = progress;
    this.readImage = readImage;
  }
}
