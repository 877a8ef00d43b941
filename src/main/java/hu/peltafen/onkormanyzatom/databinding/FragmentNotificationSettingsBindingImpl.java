/*
 * Finds the four switches and the save button by id and passes them to the base constructor; there
 * are no variables and no dirty state, so every rebind hook does nothing and no pass is ever
 * pending.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import androidx.appcompat.widget.SwitchCompat;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * No variables: the views are found by their ids.
 */
public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are the switches in field order and slot 5 is the save button, matching the
        // casts below.
        sViewsWithIds.put(R.id.events, 1);
        sViewsWithIds.put(R.id.news, 2);
        sViewsWithIds.put(R.id.problems, 3);
        sViewsWithIds.put(R.id.questionnaires, 4);
        sViewsWithIds.put(R.id.save, 5);
    }

    public FragmentNotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[4]
            , (ProgressButton) bindings[5]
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
