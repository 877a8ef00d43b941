/*
 * Gives typed access to the fragment_adventure_point_quiz layout: a ViewPager2 for the quiz pages,
 * a FrameLayout named next, and one bindable QuizAdapter. Instances come from inflate or bind, and
 * both resolve through ViewDataBinding with that layout id. The abstract setAdapter leaves storing
 * the adapter and handing it to the pager to the concrete subclass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter;

public abstract class FragmentAdventurePointQuizBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout next;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds Java's default null until setAdapter stores an adapter; getAdapter returns it as it is.
   */
  @Bindable
  protected QuizAdapter mAdapter;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the two views are assigned once and
   * never change.
   */
  protected FragmentAdventurePointQuizBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout next, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(@Nullable QuizAdapter adapter);

  @Nullable
  public QuizAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointQuizBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_quiz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointQuizBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_quiz, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_adventure_point_quiz tree, or the cast of
   * the resolved binding does not hold.
   */
  public static FragmentAdventurePointQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventurePointQuizBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdventurePointQuizBinding)bind(component, view, R.layout.fragment_adventure_point_quiz);
  }
}
