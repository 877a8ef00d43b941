/*
 * Exposes the toolbar, logo, back, extra-action and splash views of the main layout. It also
 * declares one bindable title string, whose setter a subclass writes so that a new title reaches
 * the layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_main layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final ImageView municipalityLogo;
  @NonNull
  public final FrameLayout splashContainer;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final ImageView toolbarExtra;
  @NonNull
  public final FrameLayout toolbarExtraContainer;

  /**
   * Title last given to setTitle. It is null until one is set, and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected String mTitle;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView municipalityLogo, FrameLayout splashContainer,
      RelativeLayout toolbar, ImageView toolbarExtra, FrameLayout toolbarExtraContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.municipalityLogo = municipalityLogo;
    this.splashContainer = splashContainer;
    this.toolbar = toolbar;
    this.toolbarExtra = toolbarExtra;
    this.toolbarExtraContainer = toolbarExtraContainer;
  }

  /**
   * A subclass stores the title and schedules a rebind. getTitle returns the stored value at once,
   * before any view shows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
