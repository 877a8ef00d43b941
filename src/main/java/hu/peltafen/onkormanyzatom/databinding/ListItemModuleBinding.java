package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView;

/**
 * Base binding for list_item_module, holding a MenuModule and an enabled flag. Subclasses supply
 * the setters and decide how the views react.
 */
public abstract class ListItemModuleBinding extends ViewDataBinding {
    @NonNull
    public final RectangularModuleView moduleView;

    @NonNull
    public final TextView name;

    @Bindable
    protected MenuModule mModule;

    /**
     * enabled is a boxed Boolean and may be null. Both getters return the last value set and do
     * not read the views.
     */
    @Bindable
    protected Boolean mEnabled;

    /**
     * _localFieldCount goes to ViewDataBinding. Both views are supplied by the caller, not looked
     * up here.
     */
    protected ListItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RectangularModuleView moduleView, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleView = moduleView;
        this.name = name;
    }

    public abstract void setModule(@Nullable MenuModule module);

    @Nullable
    public MenuModule getModule() {
        return mModule;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is registered with DataBindingUtil, and attaches to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compile time dependencies.
     * DataBindingComponent must be an instance of androidx.databinding.DataBindingComponent.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_module, parent, attachToParent) instead.
     */
    @Deprecated
    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to list_item_module, so the returned binding always matches this
        // class.
        return ViewDataBinding.<ListItemModuleBinding>inflateInternal(inflater, R.layout.list_item_module, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compile time dependencies.
     * DataBindingComponent must be an instance of androidx.databinding.DataBindingComponent.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_module, parent, attachToParent) instead.
     */
    @Deprecated
    @NonNull
    public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root's layout attributes are not
        // resolved against any parent.
        return ViewDataBinding.<ListItemModuleBinding>inflateInternal(inflater, R.layout.list_item_module, null, false, component);
    }

    @NonNull
    public static ListItemModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding library to avoid compile time dependencies.
     * DataBindingComponent must be an instance of androidx.databinding.DataBindingComponent.
     * @deprecated Use DataBindingUtil.bind(view, component) instead.
     */
    @Deprecated
    @NonNull
    public static ListItemModuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated list_item_module, because the result is cast to
        // this type.
        return (ListItemModuleBinding)bind(component, view, R.layout.list_item_module);
    }
}
