/*
 * Declares the typed binding for the dashboard layout. Its public final fields hold the layout's
 * views plus one nested article binding. Its protected @Bindable fields hold the values a caller
 * pushes in: adapters, item spacing, weather data, formatted text and the two top modules. Callers
 * get an instance from inflate or bind, which both resolve R.layout.fragment_dashboard through
 * ViewDataBinding, and then supply values through the abstract setters.
 * FragmentDashboardBindingImpl stores each value and writes it to the views on its next binding
 * pass. Each getter returns the last stored value, so it reads null until the matching setter
 * runs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.data.model.Weather;
import hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter;
import hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

  @Bindable
  protected MenuAdapter mMenuAdapter;

  @Bindable
  protected SpaceItemDecoration mMenuItemDecoration;

  @Bindable
  protected Weather mWeather;

  @Bindable
  protected Spanned mRealFeel;

  @Bindable
  protected Spanned mHumidity;

  @Bindable
  protected Spanned mWindSpeed;

  @Bindable
  protected MenuModule mTopRightModule;

  @Bindable
  protected MenuModule mTopLeftModule;

  @Bindable
  protected PinnedModulesAdapter mPinnedModulesAdapter;

  @Bindable
  protected SpaceItemDecoration mPinnedModulesSpace;

  /**
   * View fields are assigned once in the constructor and never change afterwards.
   */
  public final ConstraintLayout detailHolder;

  /**
   * This is a nested binding for an included layout, not a View. Its bindings are invalidated and
   * executed together with this one.
   */
  public final ListItemArticleOddBinding firstArticle;

  public final FrameLayout firstArticleContainer;

  public final RecyclerView menu;

  public final Space offsetView;

  public final RecyclerView pinnedModules;

  public final TextView realFeelText;

  public final RelativeLayout root;

  public final ConstraintLayout scrollContent;

  public final NestedScrollView scrollView;

  public final RectangularModuleView settings;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView temperature;

  public final ConstraintLayout temperatureContainer;

  public final RectangularModuleView topLeftModule;

  public final LinearLayout topModulesContainer;

  public final RectangularModuleView topRightModule;

  public final ConstraintLayout weatherContainer;

  public final TextView weatherDescription;

  public final TextView weatherHumidity;

  public final ImageView weatherIcon;

  public final TextView weatherWindSpeed;

  /**
   * _localFieldCount tells the base class how many observed objects this binding tracks.
   * FragmentDashboardBindingImpl passes 1, for firstArticle.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailHolder, ListItemArticleOddBinding firstArticle,
      FrameLayout firstArticleContainer, RecyclerView menu, Space offsetView,
      RecyclerView pinnedModules, TextView realFeelText, RelativeLayout root,
      ConstraintLayout scrollContent, NestedScrollView scrollView, RectangularModuleView settings,
      SwipeRefreshLayout swipeRefresh, TextView temperature,
      ConstraintLayout temperatureContainer, RectangularModuleView topLeftModule,
      LinearLayout topModulesContainer, RectangularModuleView topRightModule,
      ConstraintLayout weatherContainer, TextView weatherDescription, TextView weatherHumidity,
      ImageView weatherIcon, TextView weatherWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailHolder = detailHolder;
    this.firstArticle = firstArticle;
    this.firstArticleContainer = firstArticleContainer;
    this.menu = menu;
    this.offsetView = offsetView;
    this.pinnedModules = pinnedModules;
    this.realFeelText = realFeelText;
    this.root = root;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.settings = settings;
    this.swipeRefresh = swipeRefresh;
    this.temperature = temperature;
    this.temperatureContainer = temperatureContainer;
    this.topLeftModule = topLeftModule;
    this.topModulesContainer = topModulesContainer;
    this.topRightModule = topRightModule;
    this.weatherContainer = weatherContainer;
    this.weatherDescription = weatherDescription;
    this.weatherHumidity = weatherHumidity;
    this.weatherIcon = weatherIcon;
    this.weatherWindSpeed = weatherWindSpeed;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind. The views change on
   * the next binding pass, or on executePendingBindings, not inside the setter.
   */
  public abstract void setRealFeel(Spanned realFeel);

  public abstract void setMenuAdapter(MenuAdapter menuAdapter);

  public abstract void setMenuItemDecoration(SpaceItemDecoration menuItemDecoration);

  public abstract void setWeather(Weather weather);

  public abstract void setTopRightModule(MenuModule topRightModule);

  public abstract void setHumidity(Spanned humidity);

  public abstract void setWindSpeed(Spanned windSpeed);

  public abstract void setPinnedModulesSpace(SpaceItemDecoration pinnedModulesSpace);

  public abstract void setTopLeftModule(MenuModule topLeftModule);

  public abstract void setPinnedModulesAdapter(PinnedModulesAdapter pinnedModulesAdapter);

  /**
   * The getters return the stored field and have no side effects.
   */
  public MenuAdapter getMenuAdapter() {
    return mMenuAdapter;
  }

  public SpaceItemDecoration getMenuItemDecoration() {
    return mMenuItemDecoration;
  }

  public Weather getWeather() {
    return mWeather;
  }

  public Spanned getRealFeel() {
    return mRealFeel;
  }

  public Spanned getHumidity() {
    return mHumidity;
  }

  public Spanned getWindSpeed() {
    return mWindSpeed;
  }

  public MenuModule getTopLeftModule() {
    return mTopLeftModule;
  }

  public MenuModule getTopRightModule() {
    return mTopRightModule;
  }

  public PinnedModulesAdapter getPinnedModulesAdapter() {
    return mPinnedModulesAdapter;
  }

  public SpaceItemDecoration getPinnedModulesSpace() {
    return mPinnedModulesSpace;
  }

  /**
   * Uses the default binding component. The root and attachToRoot arguments behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_dashboard and returns the binding instance created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no parent-provided
   * layout params.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_dashboard layout, because binding is
   * resolved by that layout id.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
