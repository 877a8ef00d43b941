/*
 * Builds the problems-screen binding by walking the inflated tree once with mapBindings, which
 * fills a five-slot array from the id table, then casts each slot into the parent's typed fields.
 * With nothing bound, the dirty flag has a short life: the constructor sets it to 0x1 and queues a
 * rebind, and executeBindings clears it.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * No variables and no bound views: the single dirty bit only marks the first pass.
 */
public class FragmentProblemsBindingImpl extends FragmentProblemsBinding {

    /**
     * Slots 1 to 4 are taken, so the array passed to mapBindings needs size 5; slot 0 is not read
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.add, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentProblemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each cast below relies on the slot numbers in sViewsWithIds, so the table and the casts
        // must change together or a ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentProblemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressButton) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any later
        // invalidateAll.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
