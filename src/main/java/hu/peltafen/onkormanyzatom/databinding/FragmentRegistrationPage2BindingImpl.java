/*
 * Builds the second registration page's binding: mapBindings fills a four-slot array from three
 * ids, and slots 1 to 3 are cast into the parent's fields. With no variables, nothing is ever
 * dirty. invalidateAll is empty, hasPendingBindings is always false and executeBindings does
 * nothing.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import android.widget.EditText;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentRegistrationPage2BindingImpl extends FragmentRegistrationPage2Binding {

    /**
     * Slots 1 to 3 are in field order; slot 0 is not read, hence the array size of four.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.birth_date, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.register, 3);
    }

    public FragmentRegistrationPage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRegistrationPage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ProgressButton) bindings[3]
            );
        // Links the root view to this binding; no invalidateAll call is needed because there is no
        // flag to set.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
