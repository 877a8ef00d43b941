/*
 * Base type for a city card category row that exposes its container, image and name views directly
 * and holds two bindable values, the category and a selection flag. Subclasses implement the two
 * setters to store a value and refresh the row; the getters only return what was last stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.CityCardCategory;

/**
 * Binding of the list_item_city_card_category layout.
 */
public abstract class ListItemCityCardCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentContainer;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView name;

  @Bindable
  protected CityCardCategory mCategory;
  @Bindable
  protected Boolean mSelected;

  protected ListItemCityCardCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.image = image;
    this.name = name;
  }

  public abstract void setCategory(@Nullable CityCardCategory category);

  @Nullable
  public CityCardCategory getCategory() {
    return mCategory;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }
}
