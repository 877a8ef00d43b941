/*
 * Finds four TextViews by id during the view walk and passes them to the superclass in slot order.
 * The class has no variables and no dirty state, so every binding method is a no-op.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import android.widget.TextView;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentStatementsSettingsBindingImpl extends FragmentStatementsSettingsBinding {

    /**
     * The ids map to slots 1 through 4 in the order the superclass constructor takes its views,
     * with slot 0 left to the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.accessibility, 1);
        sViewsWithIds.put(R.id.ecardpolicy, 2);
        sViewsWithIds.put(R.id.privacy, 3);
        sViewsWithIds.put(R.id.terms, 4);
    }

    public FragmentStatementsSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one more than the mapped views, because index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentStatementsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No setter or invalidation marks anything dirty, so this stays false for the life of the
        // binding.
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
