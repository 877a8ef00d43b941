/*
 * Binds the main layout by writing the title, set through setTitle or setVariable, into
 * mboundView1; the other views are only found by id. setTitle stores the value, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets 0x2. executeBindings takes a snapshot of the
 * bits under the lock, clears them, and copies mTitle into the TextView when either bit was set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

/**
 * Dirty bits: 0x1 title, 0x2 full invalidation.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.municipality_logo, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.toolbar_extra_container, 5);
        sViewsWithIds.put(R.id.toolbar_extra, 6);
        sViewsWithIds.put(R.id.splash_container, 7);
    }
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            );
        this.mboundView1 = (TextView) bindings[1];
        // Clears the binding tag once the view is held in the field, so the tag is free for other
        // use.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // The OR keeps a pending full invalidation (0x2) rather than overwriting it. The lock
            // keeps this update from racing the snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        // Mask 0x3 covers both bits. After setTitle("News") the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the text is set. After invalidateAll they are 0x2, which also rewrites the current
        // title, including a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
    }
}
