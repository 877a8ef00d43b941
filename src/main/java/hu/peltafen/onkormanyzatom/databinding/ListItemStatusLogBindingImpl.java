/*
 * Shows a status's name and date in two text views of a row. setStatus stores the value, sets bit
 * 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and, with either bit set, writes both views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

/**
 * Dirty bits: 0x1 status, 0x2 full invalidation.
 */
public class ListItemStatusLogBindingImpl extends ListItemStatusLogBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * -1 counts as pending until the constructor's invalidateAll makes it 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemStatusLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, with the two text views at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemStatusLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // A value that is not a Status fails the cast for this id, and other ids return false.
        if (BR.status == variableId) {
            setStatus((Problem.Status) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable Problem.Status status) {
        this.mStatus = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that the status changed, before the rebind is
        // asked for.
        notifyPropertyChanged(BR.status);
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
            // Reset inside the lock, so a setStatus that races this pass sets its bit again and
            // causes another rebind.
            mDirtyFlags = 0;
        }
        Problem.Status status = mStatus;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, status != null ? status.getName() : null);
            // A null status gives null name text and, through setDateText, an empty date string.
            BindingAdapterKt.setDateText(this.mboundView2, status != null ? status.getDate() : null);
        }
    }
}
