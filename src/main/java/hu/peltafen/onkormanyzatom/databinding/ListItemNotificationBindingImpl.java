/*
 * Builds the notification row binding by finding its four views by id and passing them to the base
 * type. With no variables there is nothing to bind, so every rebind hook is empty and
 * hasPendingBindings always reports false.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables: the views are found by their ids.
 */
public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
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
        // Nothing can become dirty, because setVariable accepts no ids.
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
