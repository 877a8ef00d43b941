/*
 * Holds the image address a row shows. The subclass's setUrl writes the protected field and asks
 * for a rebind, and getUrl returns it, null until an address is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the list_item_status_log_image layout.
 */
public abstract class ListItemStatusLogImageBinding extends ViewDataBinding {

  @Bindable
  protected String mUrl;

  protected ListItemStatusLogImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }
}
