/*
 * Creates the profile binding by letting mapBindings collect the seven id-tagged views into an
 * eight-slot array, then casting each slot to its declared type. There are no variables, so the
 * life-cycle hooks do no work: nothing is ever marked dirty, no rebind is scheduled and
 * executeBindings is empty.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import android.widget.Button;
import android.widget.TextView;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Slots 1 to 7 follow the parent's field order; slot 0 is not read here, so the array size is
     * eight.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.birth_date, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.logout, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.phone, 7);
    }

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Tags the root with this binding so the library can find it again from the view; unlike
        // the dirty-flag variants, no invalidateAll follows.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no field tracks pending work.
        return false;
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
    }
}
