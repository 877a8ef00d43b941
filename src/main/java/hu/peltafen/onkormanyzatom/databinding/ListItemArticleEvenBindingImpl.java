/*
 * Shows one Article in a list row. setArticle stores it, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then loads an image into a PlaceholderImageView and writes the title and lead
 * into two TextViews. The flags are shared between the setter and the binding pass and are guarded
 * by synchronized(this). The constructor's invalidateAll makes the first pass run even when there
 * is no article.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 article, 0x2 full invalidation.
 */
public class ListItemArticleEvenBindingImpl extends ListItemArticleEvenBinding {

    @NonNull
    private final PlaceholderImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemArticleEvenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; slots 1 to 3 hold the bound views, and none are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemArticleEvenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (BR.article == variableId) {
            setArticle((Article) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setArticle(@Nullable Article article) {
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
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
            // Read and reset under one lock, so a setArticle made during the pass marks the next
            // pass instead of being cleared.
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        if ((dirtyFlags & 0x3L) != 0) {
            // Image choice: a null article gives null; otherwise the thumbnail is used if it is
            // non-null, and the headline image if not. Example: an article with no thumbnail but
            // with a headline image loads the headline image.
            PlaceholderImageViewKt.load(this.mboundView1, article == null ? null : article.getThumbnail() != null ? article.getThumbnail() : article.getHeadlineImage());
            // A null article writes null to both the title and the lead.
            TextViewBindingAdapter.setText(this.mboundView2, article != null ? article.getTitle() : null);
            TextViewBindingAdapter.setText(this.mboundView3, article != null ? article.getLead() : null);
        }
    }
}
