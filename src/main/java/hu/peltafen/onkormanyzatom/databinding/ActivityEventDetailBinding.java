/*
 * Declares the abstract binding for the event detail layout. It holds a reference to each view
 * with an id, the bindable event and progress values, and static factories that inflate the layout
 * or attach to it. Subclasses implement setEvent and setProgress and fill the view fields through
 * the protected constructor. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind call with R.layout.activity_event_detail, using DataBindingUtil's
 * default component when none is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final WebView description;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final TextView notifyMe;

  @NonNull
  public final ConstraintLayout notifyMeContainer;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final CardView poster;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final FrameLayout willGo;

  @NonNull
  public final TextView wontGo;

  @Bindable
  protected Event mEvent;

  /**
   * A boxed Boolean, so besides true and false it can also be null.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields to track.
   * The views arrive already cast by the caller.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, LinearLayout bottomContent, ImageView closeBottomSheet,
      View contentOverlay, WebView description, PlaceholderImageView image, FrameLayout navigation,
      ConstraintLayout navigationContainer, TextView notifyMe, ConstraintLayout notifyMeContainer,
      NumberPicker numberPicker, CardView poster, LinearLayout scrollContent, FrameLayout willGo,
      TextView wontGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.bottomContent = bottomContent;
    this.closeBottomSheet = closeBottomSheet;
    this.contentOverlay = contentOverlay;
    this.description = description;
    this.image = image;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.notifyMe = notifyMe;
    this.notifyMeContainer = notifyMeContainer;
    this.numberPicker = numberPicker;
    this.poster = poster;
    this.scrollContent = scrollContent;
    this.willGo = willGo;
    this.wontGo = wontGo;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only as the parent
    // reference.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching: inflate(inflater) leads to
    // inflateInternal(inflater, layout, null, false, default component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library creates for this layout id on the given view, cast to this
    // type.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
