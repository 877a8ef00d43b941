/*
 * Base type for an adventure point row: it exposes the point name view and keeps the bound
 * ListPoint, which a subclass's setPoint stores before refreshing the row and getPoint returns, or
 * null before any set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint;

/**
 * Binding of the list_item_point layout.
 */
public abstract class ListItemPointBinding extends ViewDataBinding {

  @NonNull
  public final TextView pointName;

  @Bindable
  protected ListPoint mPoint;

  protected ListItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointName = pointName;
  }

  public abstract void setPoint(@Nullable ListPoint point);

  @Nullable
  public ListPoint getPoint() {
    return mPoint;
  }
}
