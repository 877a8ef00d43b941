/*
 * Binds a layout's views to one MenuModule variable. setModule stores the module, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the object's lock,
 * then updates only the views those bits cover. The module sets the image in mboundView2, while
 * the elevations of feedbackContainer and mboundView1 are set only on a full refresh. The
 * constructor ends with invalidateAll, so the first pass applies every binding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class DialogVoteModuleBindingImpl extends DialogVoteModuleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 4 to 14, in the array
     * that mapBindings fills. Slots 0 to 3 hold the bound views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.shadow, 5);
        sViewsWithIds.put(R.id.image_mask, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.info_text, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.vote_action_container, 10);
        sViewsWithIds.put(R.id.negative, 11);
        sViewsWithIds.put(R.id.positive, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.feedback, 14);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // State
    private long mDirtyFlags = -1L;

    public DialogVoteModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogVoteModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
        );
        this.feedbackContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, and this call replaces that with the full-refresh bit, so the
        // first executeBindings sets the image and both elevations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a changed module and bit 0x2 a full refresh. Assigning rather than
            // OR-ing is enough, because 0x2 already selects every block in executeBindings and
            // makes any pending module bit redundant.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the module is accepted. Any other id returns false so the caller can tell it was
        // not applied.
        if (BR.module == variableId) {
            setModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // Setters
    @Override
    public void setModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule Module) {
        // The field is written outside the lock. The dirty bit set after it is what makes the next
        // executeBindings read the new value, and a null module is passed to the image helper as
        // it is.
        this.mModule = Module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the pass either
            // lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.MenuModule module = mModule;

        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.feedbackContainer, this.feedbackContainer.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.dp_8));
        }
        // Mask 0x3 is module or full refresh. After only setModule the flags are 0x1, so 0x1 & 0x2
        // is 0 and the elevations are skipped, while 0x1 & 0x3 is 1 and the image is updated.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.MenuIconUtilsKt.setImageResourceFromModuleBinding(this.mboundView2, module);
        }
    }
}
