/*
 * Declares the even-row article list item with one bindable Article. It is set through an abstract
 * setter that a subclass implements to store the article and refresh its views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Article;

/**
 * Binding of the list_item_article_even layout.
 */
public abstract class ListItemArticleEvenBinding extends ViewDataBinding {

  @Bindable
  protected Article mArticle;

  protected ListItemArticleEvenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setArticle(@Nullable Article article);
}
