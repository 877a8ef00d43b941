/*
 * Binds a Problem and a StatusLogAdapter onto the problem-detail layout. The constructor resolves
 * the inflated tree into 16 view slots, hands the named views to the superclass and keeps four
 * unnamed ones, then calls invalidateAll so the first pass fills every view. setProblem and
 * setAdapter store the value, OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits were set.
 * Nothing inside Problem is observed, so a change to a Problem's fields shows only after
 * setProblem is called again.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Problem;
import hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id alone fill slots 8 to 15 of the bindings array; slots 0 to 7 hold
        // the views that receive values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.scroll_content, 9);
        sViewsWithIds.put(R.id.connect_count_container, 10);
        sViewsWithIds.put(R.id.connected_count, 11);
        sViewsWithIds.put(R.id.connect_container, 12);
        sViewsWithIds.put(R.id.connect, 13);
        sViewsWithIds.put(R.id.map_container, 14);
        sViewsWithIds.put(R.id.map, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, indices 0 to 15, and it must cover every slot
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then ties the root
        // view to this binding.
        this.address.setTag(null);
        this.back.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because both the 0x5 and 0x6 masks
                // in executeBindings include it, so problem and adapter are both reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true for the initial -1 as well as for any single pending bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
        if (BR.problem == variableId) {
            setProblem((Problem) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((StatusLogAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Problem is accepted; the next pass then pushes null text and a null image into the
     * views rather than skipping them.
     */
    public void setProblem(@Nullable Problem Problem) {
        this.mProblem = Problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.problem);
        super.requestRebind();
    }
    /**
     * A null adapter is passed on to setAdapterBinding as-is.
     */
    public void setAdapter(@Nullable StatusLogAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (count 0), so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use. A setter that runs
        // during binding therefore sets its bit in the fresh word and is picked up by a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date problemSendDate = null;
        java.lang.String problemDescription = null;
        java.lang.String problemAddress = null;
        java.lang.String problemImage = null;
        Problem problem = mProblem;
        java.lang.String problemTitle = null;
        StatusLogAdapter adapter = mAdapter;

        // 0x5 is problem (0x1) or invalidateAll (0x4). For example, after only setAdapter,
        // dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the problem views keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null problem all five locals stay null, and the views below are still
                // written with those nulls.
                if (problem != null) {
                    // read problem.address
                    problemAddress = problem.getAddress();
                    // read problem.description
                    problemDescription = problem.getDescription();
                    // read problem.sendDate
                    problemSendDate = problem.getSendDate();
                    // read problem.image
                    problemImage = problem.getImage();
                    // read problem.title
                    problemTitle = problem.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, problemAddress);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.imageView, problemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, problemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, problemDescription);
            // The date is handed to setDateText unformatted, so that adapter decides how it is
            // shown.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.mboundView5, problemSendDate);
        }
        // Elevation depends only on a dimension resource, so it is set only on full invalidation,
        // including the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageView, this.imageView.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x6 is adapter (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.statusLog, adapter);
        }
    }

    /* flag mapping
        flag 0 (0x1L): problem
        flag 1 (0x2L): adapter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
