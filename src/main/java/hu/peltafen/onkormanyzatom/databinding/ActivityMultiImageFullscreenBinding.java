/*
 * Exposes the back button and the ViewPager2 of the full-screen image gallery. It also declares
 * the bindable MultiImageAdapter that a subclass hands to the pager.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter;

/**
 * Binding of the activity_multi_image_fullscreen layout.
 */
public abstract class ActivityMultiImageFullscreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final ViewPager2 pager;

  /**
   * Adapter last passed to setAdapter, or null before the first call.
   */
  @Bindable
  protected MultiImageAdapter mAdapter;

  protected ActivityMultiImageFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.pager = pager;
  }

  /**
   * A subclass stores the adapter and marks it for the next binding pass.
   */
  public abstract void setAdapter(@Nullable MultiImageAdapter adapter);

  @Nullable
  public MultiImageAdapter getAdapter() {
    return mAdapter;
  }
}
