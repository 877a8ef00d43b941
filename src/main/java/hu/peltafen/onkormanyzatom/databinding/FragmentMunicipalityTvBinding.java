/*
 * Gives typed access to the municipality TV layout's back image, error text and PlayerView; a
 * subclass finds them and passes them in, and the fields stay fixed for the life of the binding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the fragment_municipality_tv layout.
 */
public abstract class FragmentMunicipalityTvBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView error;
  @NonNull
  public final PlayerView player;

  protected FragmentMunicipalityTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView error, PlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.error = error;
    this.player = player;
  }
}
