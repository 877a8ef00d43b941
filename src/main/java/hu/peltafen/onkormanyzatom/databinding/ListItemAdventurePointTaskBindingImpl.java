/*
 * Renders a Task row. Only the task text is expression-bound, into a TextView at slot 1; the two
 * id-mapped ImageViews are handed to the base class untouched. setTask stores the task, sets bit
 * 0x1 and requests a rebind; executeBindings then reads and clears the flags under the lock and
 * writes the text.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

/**
 * Dirty bits: 0x1 task, 0x2 full invalidation.
 */
public class ListItemAdventurePointTaskBindingImpl extends ListItemAdventurePointTaskBinding {

    /**
     * The two ImageViews take slots 2 and 3 because slot 1 belongs to the expression-bound
     * TextView; the array size 4 covers every slot used.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.task_icon, 2);
        sViewsWithIds.put(R.id.task_state, 3);
    }
    @NonNull
    private final TextView mboundView1;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemAdventurePointTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemAdventurePointTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the text is written once even before setTask is called, as null.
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
        if (BR.task == variableId) {
            // Casting a value that is not a Task throws ClassCastException here.
            setTask((Task) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTask(@Nullable Task task) {
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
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
        // Example: after setTask(t) the flags are 0x1, 0x1 & 0x3 is nonzero, and the TextView gets
        // t.getTask(). A null task writes null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTask != null ? mTask.getTask() : null);
        }
    }
}
