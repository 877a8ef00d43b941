/*
 * Holds the two views of the add-problem camera screen, a camera preview and a capture button, as
 * final fields set once by the constructor; nothing on this binding is bindable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_add_problem_camera layout.
 */
public abstract class FragmentAddProblemCameraBinding extends ViewDataBinding {

  @NonNull
  public final PreviewView cameraPreview;
  @NonNull
  public final ProgressButton capture;

  /**
   * The subclass finds both views and passes them in this order: preview first, then the capture
   * button.
   */
  protected FragmentAddProblemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, ProgressButton capture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.capture = capture;
  }
}
