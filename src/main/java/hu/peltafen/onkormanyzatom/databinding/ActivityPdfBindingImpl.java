/*
 * Finds the PDF viewer and progress bar by id and keeps one dirty bit. invalidateAll sets the bit
 * and executeBindings clears it without touching a view, so hasPendingBindings is true only
 * between those two calls.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.barteksc.pdfviewer.PDFView;

import hu.peltafen.onkormanyzatom.R;

/**
 * No variables and no bound views: the single dirty bit only marks the first pass.
 */
public class ActivityPdfBindingImpl extends ActivityPdfBinding {

    /**
     * pdf_viewer takes slot 1 and progress takes slot 2. The slots run from 0 to 2, hence the
     * count of three passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pdf_viewer, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }
    private long mDirtyFlags = -1L;

    public ActivityPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds. A layout whose view at a slot had
        // another type would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (PDFView) bindings[1]
            , (ProgressBar) bindings[2]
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
        // Clears the bit under the same lock that invalidateAll and hasPendingBindings use, so a
        // concurrent check sees either the old bit or zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
