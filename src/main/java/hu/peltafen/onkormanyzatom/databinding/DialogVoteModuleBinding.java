/*
 * Holds the views of the vote module dialog. These are a title, an image inside a CardView mask,
 * info text, positive and negative action layouts in a container, a progress bar, a feedback text
 * in its own container and a plain shadow View. A single bindable MenuModule is declared; it is
 * set through an abstract setter and read back by getModule.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.MenuModule;

/**
 * Binding of the dialog_vote_module layout.
 */
public abstract class DialogVoteModuleBinding extends ViewDataBinding {

  @NonNull
  public final TextView feedback;
  @NonNull
  public final FrameLayout feedbackContainer;
  @NonNull
  public final ImageView image;
  @NonNull
  public final CardView imageMask;
  @NonNull
  public final LinearLayout info;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final LinearLayout negative;
  @NonNull
  public final LinearLayout positive;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View shadow;
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout voteActionContainer;

  /**
   * MenuModule last given to setModule, or null before that.
   */
  @Bindable
  protected MenuModule mModule;

  /**
   * Twelve views are passed in the alphabetical order of their field names, from feedback to
   * voteActionContainer.
   */
  protected DialogVoteModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedback, FrameLayout feedbackContainer, ImageView image, CardView imageMask,
      LinearLayout info, TextView infoText, LinearLayout negative, LinearLayout positive,
      ProgressBar progressBar, View shadow, TextView title, LinearLayout voteActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.feedbackContainer = feedbackContainer;
    this.image = image;
    this.imageMask = imageMask;
    this.info = info;
    this.infoText = infoText;
    this.negative = negative;
    this.positive = positive;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.title = title;
    this.voteActionContainer = voteActionContainer;
  }

  /**
   * A subclass stores the module and decides which views depend on it.
   */
  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    return mModule;
  }
}
