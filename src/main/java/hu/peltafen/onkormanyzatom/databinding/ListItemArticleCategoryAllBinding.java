/*
 * Declares the binding for the 'all categories' list item, whose only input is a nullable Boolean
 * selected flag that a subclass applies to its views. No getter is provided.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_article_category_all layout.
 */
public abstract class ListItemArticleCategoryAllBinding extends ViewDataBinding {

  @Bindable
  protected Boolean mSelected;

  protected ListItemArticleCategoryAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
