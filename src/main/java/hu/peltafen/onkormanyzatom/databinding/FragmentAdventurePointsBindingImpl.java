/*
 * Binds an adventure points layout that holds a RecyclerView list, a map view inside a
 * ViewSwitcher, and three image views named switchList, switchMap and thumb. It tracks the adapter
 * (0x1), the item decoration (0x2) and a full refresh (0x4) in a dirty mask. Setters set their bit
 * and request a rebind, and executeBindings refreshes only what the set bits cover. The list's
 * adapter and its item decoration hang on separate bits, so changing one does not reapply the
 * other, while the default elevation on four views is applied only on a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter;

public class FragmentAdventurePointsBindingImpl extends FragmentAdventurePointsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_switcher, map and switch_container have ids but no binding expression, so they take
        // slots 6, 7 and 8 of the bindings array.
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.switch_container, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentAdventurePointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor's parameter order. Slot 0, the
        // RelativeLayout root, and slot 2, a plain View, are kept only in this class.
        super(bindingComponent, root, 0
            , (com.google.android.gms.maps.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.switchList.setTag(null);
        this.switchMap.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-refresh bit 0x4, so the first pass
        // applies elevation, adapter and decoration together.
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
        // True from any setter or invalidateAll until executeBindings zeroes the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.adapter == variableId) {
            setAdapter((AdventurePointsAdapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AdventurePointsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is matched only by the 0x5 test, so the decoration is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x6 test, so the adapter is not reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change can arrive here and it
        // reports none.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets a setter that runs mid-pass set its bit
        // again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // The elevation depends on no variable, so it runs only on a full refresh; the plain View
        // in slot 2 gets it as well as the three image views.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.switchList, this.switchList.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.switchMap, this.switchMap.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.thumb, this.thumb.getResources().getDimension(R.dimen.default_elevation));
        }
        // For example, after only setItemDecoration the mask is 0x2: 0x2 & 0x5 is 0, so the
        // adapter is skipped, while 0x2 & 0x6 is 0x2, so the decoration block below runs.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}
