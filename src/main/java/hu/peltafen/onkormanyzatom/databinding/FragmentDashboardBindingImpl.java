/*
 * Binds the dashboard layout by collecting its views into numbered slots and tracking changed
 * values in the bitmask mDirtyFlags. Each setter stores its value, ORs in its own bit and requests
 * a rebind. executeBindings then takes and clears the mask under a lock, and writes each value to
 * its views only if that value's bit or the full-refresh bit 0x800 is set. invalidateAll sets only
 * 0x800. That bit also triggers a block of fixed settings applied on the first pass. The included
 * article binding is invalidated, checked, lifecycle-bound and executed along with this one.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    /**
     * Slot 8, the firstArticleContainer FrameLayout, includes list_item_article_odd, and that
     * layout's binding is placed in slot 14.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15–21 for views that have ids but no binding expressions, so they can
     * still be exposed as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count. It must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(8, 
            new String[] {"list_item_article_odd"},
            new int[] {14},
            new int[] {R.layout.list_item_article_odd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.scroll_content, 16);
        sViewsWithIds.put(R.id.offset_view, 17);
        sViewsWithIds.put(R.id.weather_container, 18);
        sViewsWithIds.put(R.id.temperature_container, 19);
        sViewsWithIds.put(R.id.detail_holder, 20);
        sViewsWithIds.put(R.id.top_modules_container, 21);
    }

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array indexed by slot. Each cast in the
        // private constructor relies on that slot holding the matching view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning one observed object: firstArticle, handled as
        // localFieldId 0 in onFieldChange. For example, bindings[0] becomes the root
        // RelativeLayout and bindings[20] becomes detailHolder.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Space) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Registers firstArticle as a child binding, so its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.firstArticle);
        // Clears the layout tags that were used to locate bound views during mapping.
        this.firstArticleContainer.setTag(null);
        this.menu.setTag(null);
        this.pinnedModules.setTag(null);
        this.realFeelText.setTag(null);
        this.root.setTag(null);
        this.settings.setTag(null);
        this.swipeRefresh.setTag(null);
        this.temperature.setTag(null);
        this.topLeftModule.setTag(null);
        this.topRightModule.setTag(null);
        this.weatherDescription.setTag(null);
        this.weatherHumidity.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherWindSpeed.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Run last, after every field is assigned, so the first binding pass writes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced, not ORed, with 0x800 alone. Every block in executeBindings also
        // tests 0x800, so that single bit makes the pass refresh everything.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        firstArticle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id. It returns false for any id not declared by this layout, which lets
     * a caller tell whether the variable was accepted. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.realFeel == variableId) {
            setRealFeel((android.text.Spanned) variable);
        }
        else if (BR.menuAdapter == variableId) {
            setMenuAdapter((hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter) variable);
        }
        else if (BR.menuItemDecoration == variableId) {
            setMenuItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (BR.weather == variableId) {
            setWeather((hu.peltafen.onkormanyzatom.data.model.Weather) variable);
        }
        else if (BR.topRightModule == variableId) {
            setTopRightModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else if (BR.humidity == variableId) {
            setHumidity((android.text.Spanned) variable);
        }
        else if (BR.windSpeed == variableId) {
            setWindSpeed((android.text.Spanned) variable);
        }
        else if (BR.pinnedModulesSpace == variableId) {
            setPinnedModulesSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (BR.topLeftModule == variableId) {
            setTopLeftModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else if (BR.pinnedModulesAdapter == variableId) {
            setPinnedModulesAdapter((hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealFeel(@Nullable android.text.Spanned RealFeel) {
        // Setters assign the field before setting the bit, so a pass triggered by this bit always
        // reads the new value.
        this.mRealFeel = RealFeel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers registered on this binding, which acts as an Observable, that the
        // property changed.
        notifyPropertyChanged(BR.realFeel);
        super.requestRebind();
    }
    @Override
    public void setMenuAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter MenuAdapter) {
        this.mMenuAdapter = MenuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.menuAdapter);
        super.requestRebind();
    }
    @Override
    public void setMenuItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration MenuItemDecoration) {
        this.mMenuItemDecoration = MenuItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.menuItemDecoration);
        super.requestRebind();
    }
    /**
     * Example: setWeather(w) sets 0x10. In the next pass, dirtyFlags & 0x810 is non-zero, so the
     * temperature, description and icon are all rewritten from w.
     */
    @Override
    public void setWeather(@Nullable hu.peltafen.onkormanyzatom.data.model.Weather Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.weather);
        super.requestRebind();
    }
    @Override
    public void setTopRightModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule TopRightModule) {
        this.mTopRightModule = TopRightModule;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.topRightModule);
        super.requestRebind();
    }
    @Override
    public void setHumidity(@Nullable android.text.Spanned Humidity) {
        this.mHumidity = Humidity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.humidity);
        super.requestRebind();
    }
    @Override
    public void setWindSpeed(@Nullable android.text.Spanned WindSpeed) {
        this.mWindSpeed = WindSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.windSpeed);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration PinnedModulesSpace) {
        this.mPinnedModulesSpace = PinnedModulesSpace;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pinnedModulesSpace);
        super.requestRebind();
    }
    @Override
    public void setTopLeftModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule TopLeftModule) {
        this.mTopLeftModule = TopLeftModule;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.topLeftModule);
        super.requestRebind();
    }
    @Override
    public void setPinnedModulesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter PinnedModulesAdapter) {
        this.mPinnedModulesAdapter = PinnedModulesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pinnedModulesAdapter);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the nested binding so both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstArticle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, firstArticle, is observed. The return value tells the base class whether
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstArticle((hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstArticle(hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBinding FirstArticle, int fieldId) {
        // BR._all means every property of the object changed. Only then is bit 0x1 set and true
        // returned, which requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step. A setter called while this pass runs
        // then sets a fresh bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying every field into a local first means the pass works from one snapshot, even if a
        // setter assigns a field midway.
        android.text.Spanned realFeel = mRealFeel;
        hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter menuAdapter = mMenuAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration menuItemDecoration = mMenuItemDecoration;
        hu.peltafen.onkormanyzatom.data.model.Weather weather = mWeather;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topRightModule = mTopRightModule;
        android.text.Spanned humidity = mHumidity;
        android.text.Spanned windSpeed = mWindSpeed;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration pinnedModulesSpace = mPinnedModulesSpace;
        hu.peltafen.onkormanyzatom.data.model.MenuModule topLeftModule = mTopLeftModule;
        hu.peltafen.onkormanyzatom.view.dashboard.PinnedModulesAdapter pinnedModulesAdapter = mPinnedModulesAdapter;

        // Each mask pairs one value's bit with 0x800. After invalidateAll, dirtyFlags is 0x800, so
        // every mask is non-zero. After only setHumidity, dirtyFlags is 0x40, so only
        // dirtyFlagsX0840 is non-zero.
        long dirtyFlagsX0802 = dirtyFlags & 0x802L;
        long dirtyFlagsX0804 = dirtyFlags & 0x804L;
        long dirtyFlagsX0808 = dirtyFlags & 0x808L;
        long dirtyFlagsX0810 = dirtyFlags & 0x810L;
        long dirtyFlagsX0820 = dirtyFlags & 0x820L;
        long dirtyFlagsX0840 = dirtyFlags & 0x840L;
        long dirtyFlagsX0880 = dirtyFlags & 0x880L;
        long dirtyFlagsX0900 = dirtyFlags & 0x900L;
        // 0xa00 is 0x200 (topLeftModule) plus 0x800, and 0xc00 is 0x400 (pinnedModulesAdapter)
        // plus 0x800.
        long dirtyFlagsX0A00 = dirtyFlags & 0xa00L;
        long dirtyFlagsX0C00 = dirtyFlags & 0xc00L;

        java.lang.String temperatureText = null;
        java.lang.String weatherDisplayDescription = null;
        int weatherTemperature = 0;
        java.lang.String weatherIconUrl = null;
        if (dirtyFlagsX0810 != 0) {


            // With a null weather, the icon URL and description stay null and are written as null
            // to their views.
            if (weather != null) {
                // read weather.getIcon()
                weatherIconUrl = weather.getIcon();
                // read weather.displayDesciption
                weatherDisplayDescription = weather.getDisplayDesciption();
                // read weather.temperature
                weatherTemperature = weather.getTemperature();
            }


            // format the temperature, 0 when there is no weather
            temperatureText = temperature.getResources().getString(R.string.dashboard_temperature, weatherTemperature);
        }
        // Runs only on a full refresh: after construction and on each invalidateAll. It gives the
        // settings view the SETTINGS module with selection off, sets the default elevation on the
        // three module views, and switches swipeRefresh to refreshing. Calling invalidateAll again
        // therefore sets refreshing back to true.
        if ((dirtyFlags & 0x800L) != 0) {

            // read BindingAdapterKt.setElevationDependingBinding(settings, @dimen/default_elevation)
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.settings, this.settings.getResources().getDimension(R.dimen.default_elevation));
            // read hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(settings, hu.peltafen.onkormanyzatom.data.model.MenuModule.SETTINGS)
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(settings, hu.peltafen.onkormanyzatom.data.model.MenuModule.SETTINGS);

            // read settings.setSelectionEnabled(false)
            settings.setSelectionEnabled(false);
            // read BindingAdapterKt.setIsRefreshingBinding(swipeRefresh, true)
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(swipeRefresh, true);
            // read BindingAdapterKt.setElevationDependingBinding(topLeftModule, @dimen/default_elevation)
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topLeftModule, this.topLeftModule.getResources().getDimension(R.dimen.default_elevation));
            // read BindingAdapterKt.setElevationDependingBinding(topRightModule, @dimen/default_elevation)
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.topRightModule, this.topRightModule.getResources().getDimension(R.dimen.default_elevation));
        }
        // this.topLeftModule is the view, while the unqualified topLeftModule is the MenuModule
        // snapshot taken above.
        if (dirtyFlagsX0A00 != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topLeftModule, topLeftModule);
        }
        if (dirtyFlagsX0804 != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.menu, menuAdapter);
        }
        if (dirtyFlagsX0808 != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.menu, menuItemDecoration);
        }
        if (dirtyFlagsX0C00 != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pinnedModules, pinnedModulesAdapter);
        }
        if (dirtyFlagsX0900 != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.pinnedModules, pinnedModulesSpace);
        }
        // The Spanned value is passed through as-is, so its styling spans reach the TextView.
        if (dirtyFlagsX0802 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realFeelText, realFeel);
        }
        if (dirtyFlagsX0820 != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.topRightModule, topRightModule);
        }
        if (dirtyFlagsX0810 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, temperatureText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, weatherDisplayDescription);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setWeatherSourceBinding(this.weatherIcon, weatherIconUrl);
        }
        if (dirtyFlagsX0840 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherHumidity, humidity);
        }
        if (dirtyFlagsX0880 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherWindSpeed, windSpeed);
        }
        // Runs the nested binding's own pending work on every pass, whatever this binding's mask
        // holds.
        executeBindingsOn(firstArticle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstArticle
        flag 1 (0x2L): realFeel
        flag 2 (0x4L): menuAdapter
        flag 3 (0x8L): menuItemDecoration
        flag 4 (0x10L): weather
        flag 5 (0x20L): topRightModule
        flag 6 (0x40L): humidity
        flag 7 (0x80L): windSpeed
        flag 8 (0x100L): pinnedModulesSpace
        flag 9 (0x200L): topLeftModule
        flag 10 (0x400L): pinnedModulesAdapter
        flag 11 (0x800L): null
    flag mapping end*/
}
