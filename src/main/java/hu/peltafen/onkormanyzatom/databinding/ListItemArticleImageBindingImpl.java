/*
 * Loads one URL into the layout's root view, which is itself a PlaceholderImageView. setUrl stores
 * the string, sets dirty bit 0x1 and requests a rebind, and executeBindings passes the URL to
 * PlaceholderImageViewKt.load. The constructor's invalidateAll makes the first pass run with a
 * null URL.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 url, 0x2 full invalidation.
 */
public class ListItemArticleImageBindingImpl extends ListItemArticleImageBinding {

    @NonNull
    private final PlaceholderImageView mboundView0;
    private long mDirtyFlags = -1L;

    public ListItemArticleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the only bound view is the one cast from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemArticleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (PlaceholderImageView) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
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
        if (BR.url == variableId) {
            // A value that is not a String throws ClassCastException on the cast.
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUrl(@Nullable String url) {
        this.mUrl = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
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
            // The flags are read and cleared together under the lock, so a concurrent setUrl is
            // not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is passed as is, including null.
            PlaceholderImageViewKt.load(this.mboundView0, mUrl);
        }
    }
}
