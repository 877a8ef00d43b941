/*
 * Shows or hides a single ImageView from the selected flag. setSelected stores the Boolean, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings passes the current value to
 * setVisibleBinding. The constructor's invalidateAll makes the first pass run while the flag is
 * still unset, that is, null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

/**
 * Dirty bits: 0x1 selected, 0x2 full invalidation.
 */
public class ListItemArticleCategoryAllBindingImpl extends ListItemArticleCategoryAllBinding {

    @NonNull
    private final ImageView mboundView1;
    /**
     * The initial -1 keeps hasPendingBindings true until the constructor resets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemArticleCategoryAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers slot 1, the only slot read; no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemArticleCategoryAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.selected == variableId) {
            // The value must be a Boolean; null is accepted and passed on as null.
            setSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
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
            // Cleared under the lock so that a setSelected made during binding is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // 0x3 is the selected bit plus full invalidation; either one re-applies visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setVisibleBinding(this.mboundView1, mSelected);
        }
    }
}
