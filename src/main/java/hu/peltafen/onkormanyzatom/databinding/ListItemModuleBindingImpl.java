/*
 * Binds a MenuModule and an enabled flag to a list row made of a module view and a name label.
 * Each setter records its own dirty bit and requests a rebind; executeBindings takes and clears
 * the bits under the lock, then redraws only the parts whose bits are set. The module drives the
 * module view and the label, whose text comes from a string resource id the module supplies, while
 * the flag drives only the module view's enabled state.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt;
import hu.peltafen.onkormanyzatom.view.custom.RectangularModuleView;

/**
 * Dirty bits: 0x1 module, 0x2 enabled (null counts as enabled), 0x4 full invalidation.
 */
public class ListItemModuleBindingImpl extends ListItemModuleBinding {

    private long mDirtyFlags = -1L;

    public ListItemModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 of the three-slot array are handed to the parent as the module view and
        // the name label.
        super(bindingComponent, root, 0
            , (RectangularModuleView) bindings[1]
            , (TextView) bindings[2]
            );
        this.moduleView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.module == variableId) {
            setModule((MenuModule) variable);
            return true;
        }
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        // Any other id returns false so the caller knows this row has no such variable.
        return false;
    }

    @Override
    public void setModule(@Nullable MenuModule module) {
        this.mModule = module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuModule module = mModule;
        // 0x5 is the module bit plus invalidation; a change to enabled alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            ModuleViewKt.setMenuItemBinding(this.moduleView, module);
            // getText() is passed to getString as a string resource id and resolved through the
            // label's resources; a null module clears the label.
            TextViewBindingAdapter.setText(this.name, module != null ? this.name.getResources().getString(module.getText()) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is enabled plus invalidation. A null flag counts as enabled, so null or true
            // enables the view and only false disables it.
            this.moduleView.setEnabled(mEnabled == null || mEnabled);
        }
    }
}
