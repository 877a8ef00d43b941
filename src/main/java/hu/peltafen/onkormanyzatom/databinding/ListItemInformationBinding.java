/*
 * Base type for an information list row that keeps one InformationData for its subclass;
 * setInformation must store it and refresh the row, and getInformation returns it, or null before
 * the first set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.InformationData;

/**
 * Binding of the list_item_information layout.
 */
public abstract class ListItemInformationBinding extends ViewDataBinding {

  @Bindable
  protected InformationData mInformation;

  protected ListItemInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInformation(@Nullable InformationData information);

  @Nullable
  public InformationData getInformation() {
    return mInformation;
  }
}
