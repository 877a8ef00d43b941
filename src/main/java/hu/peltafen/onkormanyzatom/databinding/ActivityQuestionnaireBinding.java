/*
 * Gathers the views of the questionnaire screen. These are the toolbar and inner toolbar, back, an
 * image container with a Guideline, a ViewPager2 for the pages, and the previous, next and
 * page-indicator controls. Four bindable properties are declared: a progress flag, the
 * QuestionnaireAdapter, the QuestionnaireViewModel and the Questionnaire. Subclasses implement the
 * four setters, and each getter returns its field as last stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.data.model.Questionnaire;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel;

/**
 * Binding of the activity_questionnaire layout.
 */
public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final Guideline halfGuide;
  @NonNull
  public final ConstraintLayout imageContainer;
  @NonNull
  public final RelativeLayout innerToolbar;
  @NonNull
  public final ConstraintLayout navigationContainer;
  @NonNull
  public final FrameLayout next;
  @NonNull
  public final TextView pageIndicator;
  @NonNull
  public final TextView previous;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Boxed Boolean, so it is null before setProgress is called, which is distinct from false.
   */
  @Bindable
  protected Boolean mProgress;
  /**
   * Adapter given to setAdapter, or null until then.
   */
  @Bindable
  protected QuestionnaireAdapter mAdapter;
  /**
   * ViewModel last set, or null until setViewModel runs.
   */
  @Bindable
  protected QuestionnaireViewModel mViewModel;
  @Bindable
  protected Questionnaire mQuestionnaire;

  /**
   * Ten views are passed in the alphabetical order of their field names. halfGuide is a
   * ConstraintLayout Guideline, which positions other views but draws nothing itself.
   */
  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Guideline halfGuide, ConstraintLayout imageContainer,
      RelativeLayout innerToolbar, ConstraintLayout navigationContainer, FrameLayout next,
      TextView pageIndicator, TextView previous, RelativeLayout toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.halfGuide = halfGuide;
    this.imageContainer = imageContainer;
    this.innerToolbar = innerToolbar;
    this.navigationContainer = navigationContainer;
    this.next = next;
    this.pageIndicator = pageIndicator;
    this.previous = previous;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so a subclass can flag the change and request a rebind. The getter below reads the
   * stored field without waiting for that rebind.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  public abstract void setAdapter(@Nullable QuestionnaireAdapter adapter);

  @Nullable
  public QuestionnaireAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable QuestionnaireViewModel viewModel);

  @Nullable
  public QuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like the other three setters, this is left to a subclass. getQuestionnaire returns the stored
   * value or null.
   */
  public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

  @Nullable
  public Questionnaire getQuestionnaire() {
    return mQuestionnaire;
  }
}
