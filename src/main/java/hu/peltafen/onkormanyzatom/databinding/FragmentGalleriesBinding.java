/*
 * Exposes the galleries layout's empty-state text, list and SwipeRefreshLayout, plus two bindable
 * variables, a GalleriesAdapter and a GalleryItemDecoration. Subclasses store the variables
 * through the abstract setters and push them into the views; the getters only return the last
 * stored value, which is null until a setter runs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter;
import hu.peltafen.onkormanyzatom.view.gallery.GalleryItemDecoration;

/**
 * Binding of the fragment_galleries layout.
 */
public abstract class FragmentGalleriesBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected GalleriesAdapter mAdapter;
  @Bindable
  protected GalleryItemDecoration mItemSpace;

  protected FragmentGalleriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable GalleriesAdapter adapter);

  @Nullable
  public GalleriesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemSpace(@Nullable GalleryItemDecoration itemSpace);

  @Nullable
  public GalleryItemDecoration getItemSpace() {
    return mItemSpace;
  }
}
