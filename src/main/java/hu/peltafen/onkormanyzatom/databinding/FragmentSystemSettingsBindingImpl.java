/*
 * Finds the premium switch by its id and hands it to the superclass. With no variables or observed
 * fields, invalidateAll, setVariable and executeBindings do nothing, and no binding is ever
 * pending.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentSystemSettingsBindingImpl extends FragmentSystemSettingsBinding {

    /**
     * R.id.premium maps to slot 1, leaving slot 0 for the root, which is why mapBindings is asked
     * for two slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.premium, 1);
    }

    public FragmentSystemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSystemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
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
        // Every variable id is rejected, so any call that sets a variable on this binding gets
        // false back.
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
