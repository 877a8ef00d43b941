/*
 * Gives screens direct access to fifteen views of the article layout, among them a WebView, an
 * image list, an ExoPlayer PlayerView and a YouTube player view. It also stores three bindable
 * values: item decoration, images adapter and article. The setters are abstract, so a subclass
 * decides how each value reaches the views, while each getter returns the matching protected
 * field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

/**
 * Binding of the activity_article_detail layout.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {

  /**
   * Every view field is final and marked non-null, and the constructor sets each one exactly once.
   */
  @NonNull
  public final WebView article;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView date;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fakeStreamView;
  @NonNull
  public final PlaceholderImageView image;
  @NonNull
  public final RecyclerView images;
  @NonNull
  public final ConstraintLayout imagesContainer;
  @NonNull
  public final TextView lead;
  @NonNull
  public final LinearLayout scrollContent;
  @NonNull
  public final ConstraintLayout streamContainer;
  @NonNull
  public final PlayerView streamPlayer;
  @NonNull
  public final TextView streamWarningText;
  @NonNull
  public final TextView warningText;
  @NonNull
  public final ConstraintLayout youtubeContainer;
  @NonNull
  public final YouTubePlayerView youtubePlayer;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;
  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;
  @Bindable
  protected Article mArticle;

  /**
   * The views arrive in alphabetical field order. Several share a type (four TextViews, three
   * ConstraintLayouts), so swapping two of them would compile yet wire the wrong view.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView article, ImageView back, TextView date, View fakeStreamView,
      PlaceholderImageView image, RecyclerView images, ConstraintLayout imagesContainer,
      TextView lead, LinearLayout scrollContent, ConstraintLayout streamContainer,
      PlayerView streamPlayer, TextView streamWarningText, TextView warningText,
      ConstraintLayout youtubeContainer, YouTubePlayerView youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.article = article;
    this.back = back;
    this.date = date;
    this.fakeStreamView = fakeStreamView;
    this.image = image;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.streamContainer = streamContainer;
    this.streamPlayer = streamPlayer;
    this.streamWarningText = streamWarningText;
    this.warningText = warningText;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * Abstract, like the other two setters; this class gives no default storage.
   */
  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setArticle(@Nullable Article article);

  /**
   * Null until a subclass setter stores an article.
   */
  @Nullable
  public Article getArticle() {
    return mArticle;
  }
}
