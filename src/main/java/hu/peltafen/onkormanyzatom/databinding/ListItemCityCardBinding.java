/*
 * Base type for the city card list row: it holds the bound CityCard for subclasses and declares
 * setCityCard, which a subclass must implement to store the card and refresh the row.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.CityCard;

/**
 * Binding of the list_item_city_card layout.
 */
public abstract class ListItemCityCardBinding extends ViewDataBinding {

  @Bindable
  protected CityCard mCityCard;

  protected ListItemCityCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCityCard(@Nullable CityCard cityCard);
}
