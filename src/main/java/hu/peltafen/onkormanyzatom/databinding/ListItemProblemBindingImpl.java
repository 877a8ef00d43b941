/*
 * Binds one Problem to a list row of image, title, send date and address. setProblem or
 * invalidateAll marks a dirty bit and requests a rebind; executeBindings takes and clears the bits
 * under the lock and then writes all four views together. A null problem passes null to each of
 * the four views' setters.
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
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 problem, 0x2 full invalidation.
 */
public class ListItemProblemBindingImpl extends ListItemProblemBinding {

    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListItemProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called after all four views are assigned, so the scheduled pass can write to each of
        // them.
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
        if (BR.problem == variableId) {
            setProblem((Problem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProblem(@Nullable Problem problem) {
        this.mProblem = problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.problem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setProblem that arrives during the pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Problem problem = mProblem;
        if ((dirtyFlags & 0x3L) != 0) {
            PlaceholderImageViewKt.load(this.mboundView1, problem != null ? problem.getImage() : null);
            TextViewBindingAdapter.setText(this.mboundView2, problem != null ? problem.getTitle() : null);
            // The date goes through setDateText rather than setText, so that adapter, not this
            // class, turns the send date into text.
            BindingAdapterKt.setDateText(this.mboundView3, problem != null ? problem.getSendDate() : null);
            TextViewBindingAdapter.setText(this.mboundView4, problem != null ? problem.getAddress() : null);
        }
    }
}
