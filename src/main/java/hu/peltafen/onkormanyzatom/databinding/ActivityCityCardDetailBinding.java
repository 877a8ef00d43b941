/*
 * Gives screens direct access to thirteen views of the city card layout, and stores two bindable
 * values, the card and a placeholder drawable. The setters are abstract, so a subclass decides how
 * the values reach the views, while each getter returns its protected field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

/**
 * Binding of the activity_city_card_detail layout.
 */
public abstract class ActivityCityCardDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;
  @NonNull
  public final ImageView back;
  @NonNull
  public final ConstraintLayout contactContainer;
  /**
   * Typed as ConstraintLayout, like navigation, phone, share and web, so no text can be set on it
   * directly.
   */
  @NonNull
  public final ConstraintLayout email;
  @NonNull
  public final CheckView favorite;
  @NonNull
  public final ConstraintLayout favoriteShareContainer;
  @NonNull
  public final TextView favoriteText;
  @NonNull
  public final ConstraintLayout navigation;
  @NonNull
  public final ConstraintLayout phone;
  @NonNull
  public final LinearLayout scrollContent;
  @NonNull
  public final TextView secondaryTitle;
  @NonNull
  public final ConstraintLayout share;
  @NonNull
  public final ConstraintLayout web;

  @Bindable
  protected CityCard mCityCard;
  /**
   * Held as a Drawable rather than a resource id, so the caller resolves it before setting it.
   */
  @Bindable
  protected Drawable mPlaceholder;

  /**
   * Seven ConstraintLayouts and three TextViews arrive by position, so swapping two of the same
   * type would compile yet wire the wrong view.
   */
  protected ActivityCityCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView back, ConstraintLayout contactContainer,
      ConstraintLayout email, CheckView favorite, ConstraintLayout favoriteShareContainer,
      TextView favoriteText, ConstraintLayout navigation, ConstraintLayout phone,
      LinearLayout scrollContent, TextView secondaryTitle, ConstraintLayout share,
      ConstraintLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.contactContainer = contactContainer;
    this.email = email;
    this.favorite = favorite;
    this.favoriteShareContainer = favoriteShareContainer;
    this.favoriteText = favoriteText;
    this.navigation = navigation;
    this.phone = phone;
    this.scrollContent = scrollContent;
    this.secondaryTitle = secondaryTitle;
    this.share = share;
    this.web = web;
  }

  public abstract void setCityCard(@Nullable CityCard cityCard);

  /**
   * Null until a subclass setter stores a card.
   */
  @Nullable
  public CityCard getCityCard() {
    return mCityCard;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);

  @Nullable
  public Drawable getPlaceholder() {
    return mPlaceholder;
  }
}
