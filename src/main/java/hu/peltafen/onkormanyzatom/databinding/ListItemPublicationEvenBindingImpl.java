/*
 * Shows a publication's thumbnail, title and creation date in three views of a row. setPublication
 * stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings then takes and clears the bits under the lock and, if either bit is set, writes
 * all three views. The views are looked up once, in the constructor, and kept.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.Publication;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 publication, 0x2 full invalidation.
 */
public class ListItemPublicationEvenBindingImpl extends ListItemPublicationEvenBinding {

    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemPublicationEvenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, and the private constructor reads the bound
        // views from slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemPublicationEvenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
        // Any other id returns false, and a value that is not a Publication fails the cast with
        // ClassCastException.
        if (BR.publication == variableId) {
            setPublication((Publication) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPublication(@Nullable Publication publication) {
        this.mPublication = publication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publication);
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock the setter uses, so a publication set
            // during this pass sets its bit again and asks for another rebind.
            mDirtyFlags = 0;
        }
        Publication publication = mPublication;
        // 0x3 covers both bits. A new binding given a publication before its first pass holds 0x2
        // | 0x1 = 0x3, and one pass binds both changes.
        if ((dirtyFlags & 0x3L) != 0) {
            PlaceholderImageViewKt.load(this.mboundView1, publication != null ? publication.getThumbnail() : null);
            TextViewBindingAdapter.setText(this.mboundView2, publication != null ? publication.getTitle() : null);
            BindingAdapterKt.setDateText(this.mboundView3, publication != null ? publication.getCreated() : null);
        }
    }
}
