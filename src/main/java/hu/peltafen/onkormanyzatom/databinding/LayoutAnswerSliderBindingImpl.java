/*
 * Builds the slider answer binding. mapBindings fills a four-slot array, and the private
 * constructor casts slots 1 to 3 to the question TextView, the SeekBar and the value TextView for
 * the base class. No variable or observable is involved, so the binding hooks do nothing.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

/**
 * No view of the layout is bound by an expression; its adapter or screen sets them.
 */
public class LayoutAnswerSliderBindingImpl extends LayoutAnswerSliderBinding {

    /**
     * Slot numbers must match the casts in the private constructor; a mismatch would raise a
     * ClassCastException when the layout is bound.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.question, 1);
        sViewsWithIds.put(R.id.slider, 2);
        sViewsWithIds.put(R.id.value, 3);
    }

    public LayoutAnswerSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one more than the highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutAnswerSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SeekBar) bindings[2]
            , (TextView) bindings[3]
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
        // Every variable id is refused with false.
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
