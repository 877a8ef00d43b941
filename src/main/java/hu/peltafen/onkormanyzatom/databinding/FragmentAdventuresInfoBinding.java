/*
 * Holds the adventures info screen's two text views, startEn and startHu, as final fields set once
 * by the constructor; nothing on this binding is bindable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_adventures_info layout.
 */
public abstract class FragmentAdventuresInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView startEn;
  @NonNull
  public final TextView startHu;

  protected FragmentAdventuresInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startEn, TextView startHu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startEn = startEn;
    this.startHu = startHu;
  }
}
