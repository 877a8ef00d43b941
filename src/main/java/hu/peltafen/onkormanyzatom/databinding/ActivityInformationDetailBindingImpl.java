/*
 * Finds the back button, title and content of the information detail layout by id and exposes
 * them. There are no variables, so the only state is one dirty bit. invalidateAll sets it and
 * executeBindings clears it, and neither changes a view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

/**
 * No variables and no bound views: the single dirty bit only marks the first pass.
 */
public class ActivityInformationDetailBindingImpl extends ActivityInformationDetailBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids take slots 1 to
     * 3, which is why mapBindings is asked for four slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 right away.
     */
    private long mDirtyFlags = -1L;

    public ActivityInformationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityInformationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds: slot 1 is back, slot 3 is content
        // and slot 2 is title. They are passed in the order the parent constructor takes them, and
        // a view of another type would fail the cast.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings stays true until executeBindings
        // has run once.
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
        synchronized(this) {
            // Only clears the flag, because no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
