/*
 * Binds a fragment layout that has an ImageView and a RecyclerView. The RecyclerView takes an
 * adapter and an item decoration from two variables. Each setter stores its value, ORs a dirty bit
 * into mDirtyFlags under the instance lock and schedules a rebind. executeBindings then takes and
 * clears the bits and reapplies only the views those bits cover. invalidateAll replaces the bits
 * with the full-invalidation bit, which reapplies everything. The constructor calls it so that the
 * first pass sets every view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

/**
 * Dirty bits: 0x1 adapter, 0x2 itemDecoration, 0x4 full invalidation.
 */
public class FragmentSmartMapClusterBindingImpl extends FragmentSmartMapClusterBinding {

    @NonNull
    private final RecyclerView mboundView2;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSmartMapClusterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the ImageView passed as back, and slot 2 the RecyclerView. No
        // id map is given, so both views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentSmartMapClusterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.back.setTag(null);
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
        if (BR.adapter == variableId) {
            setAdapter((CityCardAdapter) variable);
            return true;
        }
        if (BR.itemDecoration == variableId) {
            setItemDecoration((SpaceItemDecoration) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable CityCardAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemDecoration);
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
        // 0x5 matches the adapter bit or full invalidation. For example, setAdapter after the
        // first pass leaves 0x1, so only this branch runs and the decoration and elevation stay as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.mboundView2, mAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setItemDecorationBinding(this.mboundView2, mItemDecoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The elevation depends on no variable, so it is set only on full invalidation, using
            // the default_elevation dimension read from the view's resources.
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
