/*
 * Exposes the row's single module view as a public final field for callers to set up. No bindable
 * variable is declared.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView;

/**
 * Binding of the list_item_select_module layout.
 */
public abstract class ListItemSelectModuleBinding extends ViewDataBinding {

  @NonNull
  public final RectangularModuleView moduleView;

  /**
   * Receives the view that the subclass found by id.
   */
  protected ListItemSelectModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, RectangularModuleView moduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleView = moduleView;
  }
}
