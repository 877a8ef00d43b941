/*
 * Collects the views of the problem detail screen. These are the address text, back button, a
 * connect ProgressButton with its count, a PlaceholderImageView, a MapView in its container, and a
 * status-log RecyclerView inside a NestedScrollView. Two bindable properties are declared: the
 * Problem shown and the StatusLogAdapter for the log. A subclass implements the setters, and each
 * getter returns whatever was stored last.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter;

/**
 * Binding of the activity_problem_detail layout.
 */
public abstract class ActivityProblemDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;
  @NonNull
  public final ImageView back;
  @NonNull
  public final ProgressButton connect;
  @NonNull
  public final FrameLayout connectContainer;
  @NonNull
  public final LinearLayout connectCountContainer;
  @NonNull
  public final TextView connectedCount;
  @NonNull
  public final PlaceholderImageView imageView;
  @NonNull
  public final MapView map;
  @NonNull
  public final ConstraintLayout mapContainer;
  @NonNull
  public final LinearLayout scrollContent;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final RecyclerView statusLog;

  /**
   * Problem currently bound to the screen, or null until setProblem is called.
   */
  @Bindable
  protected Problem mProblem;
  /**
   * Adapter for the status log. It has its own setter, separate from the Problem.
   */
  @Bindable
  protected StatusLogAdapter mAdapter;

  /**
   * Twelve views arrive in the alphabetical order of their field names, from address to statusLog.
   * Positional arguments have to follow that order, or the final fields end up holding the wrong
   * views.
   */
  protected ActivityProblemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView back, ProgressButton connect,
      FrameLayout connectContainer, LinearLayout connectCountContainer, TextView connectedCount,
      PlaceholderImageView imageView, MapView map, ConstraintLayout mapContainer,
      LinearLayout scrollContent, NestedScrollView scrollView, RecyclerView statusLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.connect = connect;
    this.connectContainer = connectContainer;
    this.connectCountContainer = connectCountContainer;
    this.connectedCount = connectedCount;
    this.imageView = imageView;
    this.map = map;
    this.mapContainer = mapContainer;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.statusLog = statusLog;
  }

  /**
   * Declared abstract so the subclass decides how a new Problem marks the layout for rebinding.
   */
  public abstract void setProblem(@Nullable Problem problem);

  @Nullable
  public Problem getProblem() {
    return mProblem;
  }

  /**
   * Abstract for the same reason. getAdapter reads the stored field directly.
   */
  public abstract void setAdapter(@Nullable StatusLogAdapter adapter);

  @Nullable
  public StatusLogAdapter getAdapter() {
    return mAdapter;
  }
}
