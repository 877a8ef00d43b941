/*
 * Declares the article category list-item binding with two bindable inputs, a category and a
 * selected flag. Each is changed through its own abstract setter, so a subclass can track which
 * one changed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Article;

/**
 * Binding of the list_item_article_category layout.
 */
public abstract class ListItemArticleCategoryBinding extends ViewDataBinding {

  /**
   * Neither field has a getter here; subclasses read them when rebinding.
   */
  @Bindable
  protected Article.Category mCategory;
  @Bindable
  protected Boolean mSelected;

  protected ListItemArticleCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable Article.Category category);

  public abstract void setSelected(@Nullable Boolean selected);
}
