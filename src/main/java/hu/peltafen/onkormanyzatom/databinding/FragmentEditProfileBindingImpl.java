/*
 * Builds the edit-profile binding: the id table puts the seven views in slots 1 to 7 of an
 * eight-slot array, and the constructor casts them in the order the base constructor takes. Unlike
 * the bindings that track dirty flags, this one keeps no state: invalidateAll and executeBindings
 * do nothing, and hasPendingBindings is always false.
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
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.birth_date, 1);
        sViewsWithIds.put(R.id.change_password, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.new_password, 4);
        sViewsWithIds.put(R.id.old_password, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.save, 7);
    }

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots is the highest table index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ProgressButton) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ProgressButton) bindings[7]
            );
        // No invalidateAll follows, so construction schedules no rebind.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked dirty.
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
