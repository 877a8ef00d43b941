/*
 * Holds the article category filter screen's single view, a RecyclerView named list, set once by
 * the constructor; the binding has no bindable inputs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_article_category_filter layout.
 */
public abstract class FragmentArticleCategoryFilterBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  protected FragmentArticleCategoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
