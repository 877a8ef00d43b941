/*
 * Exposes the RecyclerView of the sub-information layout as list. The subclass supplies it when
 * the binding is built.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_sub_information layout.
 */
public abstract class FragmentSubInformationBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  /**
   * The subclass passes bindings[0] here, so list is the layout's root view.
   */
  protected FragmentSubInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
