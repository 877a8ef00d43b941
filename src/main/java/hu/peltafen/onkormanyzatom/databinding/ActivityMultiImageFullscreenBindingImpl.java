/*
 * Binds the gallery layout. setAdapter stores the adapter, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets 0x2. executeBindings takes a snapshot of the bits under the
 * lock and clears them. It passes the adapter to the pager through setAdapterBinding when either
 * bit is set, and sets the back button's elevation from a dimension resource only on a full
 * invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter;

/**
 * Dirty bits: 0x1 adapter, 0x2 full invalidation.
 */
public class ActivityMultiImageFullscreenBindingImpl extends ActivityMultiImageFullscreenBinding {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiImageFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so both views are found through binding tags: the pager in slot 1
        // and back in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMultiImageFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ViewPager2) bindings[1]
            );
        // Clears the tags used to find the views, now that the fields hold them.
        this.pager.setTag(null);
        this.back.setTag(null);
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
        if (BR.adapter == variableId) {
            setAdapter((MultiImageAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable MultiImageAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
        // Either bit triggers this. setAdapter gives 0x1, and 0x1 & 0x3 is nonzero. The first pass
        // gives 0x2, so a still-null adapter is passed to the pager then as well.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.pager, mAdapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on bit 0x2, so a plain setAdapter with flags 0x1 leaves the elevation
            // unchanged. The dimension is read from the back view's resources each time this runs.
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
