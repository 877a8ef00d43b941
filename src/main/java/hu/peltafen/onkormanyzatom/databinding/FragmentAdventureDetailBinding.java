/*
 * Exposes the views of the adventure detail screen and two bindable inputs: the adapter for the
 * images and the adventure itself. The views are text views for description, explore points and
 * lead, an image RecyclerView inside its own ConstraintLayout, and a LinearLayout inside a
 * ScrollView. The views are fixed at construction. The inputs change only through abstract setters
 * that a subclass implements, and each getter returns the stored value, which is null before the
 * first set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;

/**
 * Binding of the fragment_adventure_detail layout.
 */
public abstract class FragmentAdventureDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;
  @NonNull
  public final TextView explorePoints;
  /**
   * Image list; the adapter that fills it is held separately as a bindable input.
   */
  @NonNull
  public final RecyclerView images;
  @NonNull
  public final ConstraintLayout imagesContainer;
  @NonNull
  public final TextView lead;
  @NonNull
  public final LinearLayout scrollContent;
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bindable, so setting it can be reported under its own property id; it is null until
   * setImagesAdapter runs.
   */
  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;
  @Bindable
  protected Adventure mAdventure;

  /**
   * The seven views must be passed in exactly this parameter order.
   */
  protected FragmentAdventureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView explorePoints, RecyclerView images,
      ConstraintLayout imagesContainer, TextView lead, LinearLayout scrollContent,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.explorePoints = explorePoints;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setAdventure(@Nullable Adventure adventure);

  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }
}
