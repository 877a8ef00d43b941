/*
 * Holds typed references to the views of the fragment_adventure_point_detail layout and four
 * bindable values: an adventure, a point, and the adapters for the image and task lists. A caller
 * gets an instance from inflate, which builds the view tree from the layout, or from bind, which
 * attaches to a view tree that already exists. Both routes go through ViewDataBinding with the
 * layout id R.layout.fragment_adventure_point_detail. The setters are abstract, so pushing a value
 * into the views is the concrete subclass's job, while the getters here only return the last
 * stored value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.TaskAdapter;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;

/**
 * Subclasses must implement the four setters; the protected m fields below are what those setters
 * write and what the getters read.
 */
public abstract class FragmentAdventurePointDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fillQuiz;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final TextView lead;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout taskContainer;

  @NonNull
  public final RecyclerView tasks;

  /**
   * These values hold Java's default null until a setter stores something, so every getter can
   * return null.
   */
  @Bindable
  protected Adventure mAdventure;

  @Bindable
  protected Point mPoint;

  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;

  @Bindable
  protected TaskAdapter mTaskAdapter;

  /**
   * The view arguments are assigned in the order they arrive. _localFieldCount is the number of
   * observable fields the subclass tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected FragmentAdventurePointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView fillQuiz, RecyclerView images,
      ConstraintLayout imagesContainer, TextView lead, LinearLayout scrollContent,
      NestedScrollView scrollView, TextView share, LinearLayout taskContainer,
      RecyclerView tasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.fillQuiz = fillQuiz;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.share = share;
    this.taskContainer = taskContainer;
    this.tasks = tasks;
  }

  public abstract void setAdventure(@Nullable Adventure adventure);

  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }

  public abstract void setPoint(@Nullable Point point);

  @Nullable
  public Point getPoint() {
    return mPoint;
  }

  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setTaskAdapter(@Nullable TaskAdapter taskAdapter);

  @Nullable
  public TaskAdapter getTaskAdapter() {
    return mTaskAdapter;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointDetailBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_adventure_point_detail tree; the result is a
   * cast of the binding that ViewDataBinding resolves for that layout id.
   */
  public static FragmentAdventurePointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventurePointDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdventurePointDetailBinding)bind(component, view, R.layout.fragment_adventure_point_detail);
  }
}
