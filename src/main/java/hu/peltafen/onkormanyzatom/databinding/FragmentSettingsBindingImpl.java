/*
 * Builds the settings binding by letting mapBindings walk the view tree once and fill a seven-slot
 * array from six ids. Slots 1 to 6 are then cast in order into the parent's TextView fields. No
 * variables are declared, so invalidateAll, hasPendingBindings and executeBindings do no work, and
 * no rebind is scheduled.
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
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Slot numbers here decide which cast in the constructor receives each view; slot 0 is not
     * read.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.logout, 2);
        sViewsWithIds.put(R.id.notification_settings, 3);
        sViewsWithIds.put(R.id.profile, 4);
        sViewsWithIds.put(R.id.statements, 5);
        sViewsWithIds.put(R.id.system_settings, 6);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Tags the root so the binding can be found again from that view.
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
        // Rejects every variable id, since this layout declares none.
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
