/*
 * Shows one Adventure in a list row. setAdventure stores it and marks a dirty bit, then
 * requestRebind schedules executeBindings, which loads the thumbnail into a PlaceholderImageView
 * and writes the name and lead into two TextViews. The mDirtyFlags field is shared between the
 * setter and executeBindings and is guarded by synchronized(this). The constructor calls
 * invalidateAll so the first bind fills the views even if no adventure has been set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 adventure, 0x2 full invalidation.
 */
public class ListItemAdventureBindingImpl extends ListItemAdventureBinding {

    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts as -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemAdventureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemAdventureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        // Clears the view tag that mapBindings used to find the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills all three views, using nulls when no adventure has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.adventure == variableId) {
            setAdventure((Adventure) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdventure(@Nullable Adventure adventure) {
        this.mAdventure = adventure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adventure);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setAdventure that arrives while
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Adventure adventure = mAdventure;
        // 0x3 covers the adventure bit and full invalidation; a null adventure passes null to all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            PlaceholderImageViewKt.load(this.mboundView1, adventure != null ? adventure.getThumbnail() : null);
            TextViewBindingAdapter.setText(this.mboundView2, adventure != null ? adventure.getName() : null);
            TextViewBindingAdapter.setText(this.mboundView3, adventure != null ? adventure.getLead() : null);
        }
    }
}
