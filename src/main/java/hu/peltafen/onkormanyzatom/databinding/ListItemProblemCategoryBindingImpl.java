/*
 * Binds a ProblemCategory to a row with one text view showing its name. setProblemCategory stores
 * the value, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2. executeBindings
 * snapshots and clears the bits under the lock, then writes the name if either bit was set, or
 * clears the text when the category is null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;

/**
 * Dirty bits: 0x1 problemCategory, 0x2 full invalidation.
 */
public class ListItemProblemCategoryBindingImpl extends ListItemProblemCategoryBinding {

    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ListItemProblemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemProblemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so the view is written even before a category is set.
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
        if (BR.problemCategory == variableId) {
            setProblemCategory((ProblemCategory) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProblemCategory(@Nullable ProblemCategory problemCategory) {
        this.mProblemCategory = problemCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.problemCategory);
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
        // Read once into a local so the null check and the getName call use the same value even if
        // a setter runs meanwhile.
        ProblemCategory problemCategory = mProblemCategory;
        // 0x3 is 0x1 | 0x2, so a new category or a full invalidation both rewrite the name.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, problemCategory != null ? problemCategory.getName() : null);
        }
    }
}
