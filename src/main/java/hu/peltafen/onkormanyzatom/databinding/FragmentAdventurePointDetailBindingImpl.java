/*
 * Finds the point detail views by their binding slots, tracks which inputs changed in a bit mask,
 * and applies only those changes in executeBindings. Each setter stores its value, sets its own
 * bit, notifies listeners of the property and requests a rebind. executeBindings then takes and
 * clears the mask under the lock and refreshes only the views tied to the set bits. Bit 0x10
 * stands for a full refresh and is set by invalidateAll, which the constructor calls, so the first
 * pass fills every view. That first pass also applies the elevation of fillQuiz and share, which
 * is applied only on a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.TaskAdapter;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;

public class FragmentAdventurePointDetailBindingImpl extends FragmentAdventurePointDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression take slots 8, 9 and 10 of the bindings
        // array, which the constructor reads for scrollContent, imagesContainer and taskContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 8);
        sViewsWithIds.put(R.id.images_container, 9);
        sViewsWithIds.put(R.id.task_container, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAdventurePointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 11 view slots, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root. Slot 1 is the extra TextView kept only here, which
        // receives the point name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.description.setTag(null);
        this.fillQuiz.setTag(null);
        this.images.setTag(null);
        this.lead.setTag(null);
        // This TextView has no public field in the superclass, so it is held privately for the
        // name binding.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.share.setTag(null);
        this.tasks.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this object's lock, so setters and
        // executeBindings on different threads do not lose bits.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
        // clears the mask.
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
        // An unknown id returns false, so a caller can tell this layout has no such variable.
        if (BR.imagesAdapter == variableId) {
            setImagesAdapter((ArticleImagesAdapter) variable);
        }
        else if (BR.point == variableId) {
            setPoint((Point) variable);
        }
        else if (BR.adventure == variableId) {
            setAdventure((Adventure) variable);
        }
        else if (BR.taskAdapter == variableId) {
            setTaskAdapter((TaskAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagesAdapter(@Nullable ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            // Bit 0x1 is matched only by the 0x11 test, so a new images adapter rebinds the images
            // list and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imagesAdapter);
        super.requestRebind();
    }
    @Override
    public void setPoint(@Nullable Point Point) {
        this.mPoint = Point;
        synchronized(this) {
            // Bit 0x2 is matched by the 0x12 tests, which reread all three texts of the point.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }
    @Override
    public void setAdventure(@Nullable Adventure Adventure) {
        // Stored only for getAdventure. executeBindings never reads mAdventure, so no bit,
        // notification or rebind follows.
        this.mAdventure = Adventure;
    }
    @Override
    public void setTaskAdapter(@Nullable TaskAdapter TaskAdapter) {
        this.mTaskAdapter = TaskAdapter;
        synchronized(this) {
            // Bit 0x8 is matched only by the 0x18 test, so only the tasks list gets the new
            // adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.taskAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change can arrive here, and it
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // sets its bit again and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointName = null;
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        hu.peltafen.onkormanyzatom.data.model.adventure.Point point = mPoint;
        hu.peltafen.onkormanyzatom.view.adventure.point_detail.TaskAdapter taskAdapter = mTaskAdapter;
        java.lang.String pointDescription = null;
        java.lang.String pointLead = null;

        // 0x12 covers the point bit and the full-refresh bit. For example, after only setPoint the
        // mask is 0x2: this block and the text block run, while the elevation (0x10), images
        // (0x11) and tasks (0x18) tests all miss.
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null point the three strings stay null and the text views are cleared rather
            // than keeping the old point's text.
            if (point != null) {
                // read point.lead
                pointLead = point.getLead();
                // read point.description
                pointDescription = point.getDescription();
                // read point.name
                pointName = point.getName();
            }
        }
        // The elevation depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.fillQuiz, this.fillQuiz.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.share, this.share.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, pointDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, pointLead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pointName);
        }
        // Runs for the adapter bit or a full refresh; for example, the first pass has mask 0x10,
        // and 0x10 & 0x11 is 0x10, so the images list gets whatever adapter is stored, possibly
        // null.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.tasks, taskAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imagesAdapter
        flag 1 (0x2L): point
        flag 3 (0x8L): taskAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
