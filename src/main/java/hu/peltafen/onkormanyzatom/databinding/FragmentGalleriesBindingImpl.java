/*
 * Keeps the galleries views in step with the adapter and item-space variables. Each setter stores
 * its value, sets its dirty bit and schedules a rebind; executeBindings later takes and clears all
 * bits at once and calls only the BindingAdapterKt methods whose inputs changed. Construction
 * performs a full invalidation, so the first pass also passes true to setIsRefreshingBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter;
import hu.peltafen.onkormanyzatom.view.gallery.GalleryItemDecoration;

/**
 * Dirty bits: 0x1 adapter, 0x2 itemSpace, 0x4 full invalidation (the list starts refreshing).
 */
public class FragmentGalleriesBindingImpl extends FragmentGalleriesBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the empty text is found by id; the refresh layout and list reach slots 1 and 2
        // without an entry here.
        sViewsWithIds.put(R.id.empty_text, 3);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * construction ends.
     */
    private long mDirtyFlags = -1L;

    public FragmentGalleriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentGalleriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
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
            // A value of another type fails this cast with ClassCastException; returning true
            // tells the caller the id was handled.
            setAdapter((GalleriesAdapter) variable);
            return true;
        }
        if (BR.itemSpace == variableId) {
            setItemSpace((GalleryItemDecoration) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable GalleriesAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setItemSpace(@Nullable GalleryItemDecoration itemSpace) {
        this.mItemSpace = itemSpace;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemSpace);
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
            // Copying and clearing inside one lock means a setter running during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
        // 0x5 means adapter or full invalidation. Example: after construction the flags are 0x4,
        // so all three calls run, with a null adapter if none was set; a later setAdapter alone
        // gives 0x1, so only this call runs and setIsRefreshingBinding is not called again.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.recyclerView, mAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, mItemSpace);
        }
    }
}
