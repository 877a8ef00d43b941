/*
 * Binds the QR scanning layout without variables. Views with ids are found through sViewsWithIds,
 * and the back button is found through its binding tag. The only binding is the back button's
 * elevation, read from a dimension resource. invalidateAll, which the constructor runs, sets bit
 * 0x1, and executeBindings applies the elevation when it sees that bit and then clears it.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

/**
 * Dirty bit: 0x1 full invalidation.
 */
public class ActivityQrScanningBindingImpl extends ActivityQrScanningBinding {

    /**
     * back has no entry here. It is found by tag in slot 1, so slots 2 to 7 belong to these ids
     * and eight slots are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_preview, 2);
        sViewsWithIds.put(R.id.read_image, 3);
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title_message_space, 6);
        sViewsWithIds.put(R.id.message, 7);
    }
    private long mDirtyFlags = -1L;

    public ActivityQrScanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityQrScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers pick each view: 1 back, 2 preview, 7 message, 3 readImage, 5 title, 4
        // container and 6 space. They are passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (PreviewView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (Space) bindings[6]
            );
        // Only back carried a binding tag, so only its tag is cleared.
        this.back.setTag(null);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs once per full invalidation. The dimension is read again from the back view's
            // resources each time.
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
