/*
 * Collects the first registration page's four id-tagged views into a five-slot array through
 * mapBindings and casts each slot into the parent's fields, with slot 3 being the ProgressButton.
 * The layout has no variables or expressions. Every life-cycle hook is therefore empty or returns
 * false, and the binding never schedules a rebind.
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
public class FragmentRegistrationPage1BindingImpl extends FragmentRegistrationPage1Binding {

    /**
     * Each id maps to the slot that its cast reads below; if a slot number changes here, the
     * matching cast must change too or a ClassCastException follows.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.password, 4);
    }

    public FragmentRegistrationPage1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentRegistrationPage1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ProgressButton) bindings[3]
            , (EditText) bindings[4]
            );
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
        // Returns false for any id, telling the caller the variable does not belong to this
        // layout.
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
