/*
 * Keeps a two-bit dirty mask for the quiz layout: bit 0x1 for the adapter and bit 0x2 for a full
 * refresh. setAdapter stores the adapter, sets 0x1 and requests a rebind. executeBindings then
 * gives the pager the stored adapter, and on a full refresh, such as the one the constructor
 * starts, it also applies the default elevation to next.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter;

public class FragmentAdventurePointQuizBindingImpl extends FragmentAdventurePointQuizBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id without a binding expression, so the bindings array needs only
        // its three bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdventurePointQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the pager and 2 next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root has no public field in the superclass, so it is held here only to clear its
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-refresh bit 0x2 and schedules the
        // first pass.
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
        // True from any setter or invalidateAll until executeBindings zeroes the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((QuizAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable QuizAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 is matched by the 0x3 test only, so the elevation of next is not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so nothing can arrive here and it reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and zeroed under the lock, so a setAdapter during the pass gets a
        // later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter adapter = mAdapter;

        // The elevation depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.next, this.next.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x3 is the adapter bit or the full-refresh bit. After only setAdapter the mask is 0x1,
        // so this block runs and the elevation block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.viewPager, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
