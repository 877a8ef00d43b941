/*
 * Gives typed, final access to the radio screen's two TextViews, error and play, which the
 * subclass sets once through the constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_radio layout.
 */
public abstract class FragmentRadioBinding extends ViewDataBinding {

  @NonNull
  public final TextView error;
  @NonNull
  public final TextView play;

  /**
   * Receives slot 1 as error and slot 2 as play.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error, TextView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.play = play;
  }
}
