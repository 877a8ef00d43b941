/*
 * Builds the explorer binding: the id table puts camera_preview, read_image and progress in slots
 * 1 to 3 of a four-slot array, and the constructor reorders them to the base's parameter order.
 * With no variables, the dirty-flag cycle only marks the first pass in invalidateAll and clears it
 * in executeBindings.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

/**
 * No variables and no bound views: the single dirty bit only marks the first pass.
 */
public class FragmentExplorerBindingImpl extends FragmentExplorerBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_preview, 1);
        sViewsWithIds.put(R.id.read_image, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    /**
     * Starts as all ones and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentExplorerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentExplorerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (progress) is passed before slot 2 (read_image) because the base takes progress
        // second.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[1]
            , (ProgressBar) bindings[3]
            , (ImageView) bindings[2]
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the same lock that hasPendingBindings reads, so a check from another
            // thread sees either the pending bit or zero.
            mDirtyFlags = 0;
        }

    }
}
