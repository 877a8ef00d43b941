/*
 * Holds the views of the QR scanning screen: a CameraX PreviewView for the camera image, the
 * readImage view, the back button, and a title and message in a container with a Space between
 * them. No variables are declared, so all content is set on these views directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_qr_scanning layout.
 */
public abstract class ActivityQrScanningBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final PreviewView cameraPreview;
  @NonNull
  public final TextView message;
  @NonNull
  public final ImageView readImage;
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout titleContainer;
  @NonNull
  public final Space titleMessageSpace;

  /**
   * Seven views are passed in the alphabetical order of their field names, and each is stored once
   * in a final field.
   */
  protected ActivityQrScanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PreviewView cameraPreview, TextView message, ImageView readImage,
      TextView title, LinearLayout titleContainer, Space titleMessageSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.message = message;
    this.readImage = readImage;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleMessageSpace = titleMessageSpace;
  }
}
