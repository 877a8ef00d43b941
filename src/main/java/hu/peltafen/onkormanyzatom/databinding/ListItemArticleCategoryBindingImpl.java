/*
 * Renders one article category chip. The category drives the TextView's text, text colour and
 * background tint, and the selected flag drives an ImageView's visibility. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings tests each bit together with full
 * invalidation, so changing one input does not rewrite the other input's views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

/**
 * Dirty bits: 0x1 category, 0x2 selected, 0x4 full invalidation.
 */
public class ListItemArticleCategoryBindingImpl extends ListItemArticleCategoryBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 0x4 so both blocks run on the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemArticleCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemArticleCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both single-input bits, and both masks, 0x5 and 0x6, include it.
            mDirtyFlags = 0x4L;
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
        if (BR.category == variableId) {
            setCategory((Article.Category) variable);
            return true;
        }
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable Article.Category category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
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
            mDirtyFlags = 0;
        }
        Article.Category category = mCategory;
        // 0x5 means category or full invalidation. A null category skips the block, so the
        // TextView keeps its earlier text and colours. Example: setSelected(true) alone leaves the
        // flags at 0x2; 0x2 & 0x5 is 0, so this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x5L) != 0 && category != null) {
            TextViewBindingAdapter.setText(this.mboundView1, category.getName());
            // The colours come from the category's parse methods, and the background colour is
            // turned into a ColorStateList for the tint.
            this.mboundView1.setTextColor(category.parseTextColor());
            this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(category.parseBackgroundColor()));
        }
        // 0x6 means selected or full invalidation; a null selected value is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleBinding(this.mboundView2, mSelected);
        }
    }
}
