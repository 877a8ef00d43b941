/*
 * Holds the three views of the information detail screen as final fields, which a subclass passes
 * in after finding them in the inflated layout. It binds no variables.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_information_detail layout.
 */
public abstract class ActivityInformationDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton back;
  @NonNull
  public final TextView content;
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes zero. back, content and title are expected to be non-null views.
   */
  protected ActivityInformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.title = title;
  }
}
