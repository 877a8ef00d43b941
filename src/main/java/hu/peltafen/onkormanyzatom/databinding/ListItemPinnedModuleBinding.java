/*
 * Base type for a pinned module row; it carries no bound data and only exposes the single
 * ModuleView so callers can configure it themselves.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.custom.ModuleView;

/**
 * Binding of the list_item_pinned_module layout.
 */
public abstract class ListItemPinnedModuleBinding extends ViewDataBinding {

  @NonNull
  public final ModuleView moduleView;

  protected ListItemPinnedModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ModuleView moduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleView = moduleView;
  }
}
