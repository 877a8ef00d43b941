/*
 * Declares the binding for a single article image item, whose one input is a nullable URL string
 * that a subclass stores through the abstract setUrl.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_article_image layout.
 */
public abstract class ListItemArticleImageBinding extends ViewDataBinding {

  @Bindable
  protected String mUrl;

  protected ListItemArticleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);
}
