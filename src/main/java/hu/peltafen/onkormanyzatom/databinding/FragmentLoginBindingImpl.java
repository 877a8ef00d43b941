/*
 * Finds the eight login views by id and passes them to the base constructor; it declares no
 * variables and keeps no dirty state, so invalidation does nothing and no rebind is ever pending.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Slots run from 1 to 8 in the same order as the casts below; email and password are both
     * EditText and three entries are TextView, so reordering only one list would put the wrong
     * view in a field without a compile error.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.facebook, 2);
        sViewsWithIds.put(R.id.forgot_password, 3);
        sViewsWithIds.put(R.id.google, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.register, 7);
        sViewsWithIds.put(R.id.skip, 8);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (ProgressButton) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Unlike the bindings that keep dirty flags, no invalidateAll follows, so construction
        // schedules no rebind pass.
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
