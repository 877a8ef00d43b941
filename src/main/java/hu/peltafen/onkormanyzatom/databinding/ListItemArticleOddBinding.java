/*
 * Declares the odd-row article list item. An image container FrameLayout and a shadow View are
 * exposed as final fields for callers to adjust, and one bindable Article is rendered by a
 * subclass. getArticle returns the last Article passed to setArticle, or null before any call.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Article;

/**
 * Binding of the list_item_article_odd layout.
 */
public abstract class ListItemArticleOddBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout imageContainer;
  @NonNull
  public final View shadow;

  @Bindable
  protected Article mArticle;

  protected ListItemArticleOddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageContainer, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.shadow = shadow;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }
}
