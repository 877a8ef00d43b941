/*
 * Shows an Adventure's name, lead and description in three TextViews and hands an
 * ArticleImagesAdapter to the images RecyclerView through a helper. The two setters store their
 * value, set one dirty bit each and ask for a rebind. executeBindings snapshots and clears the
 * bits under the lock, then updates only the views for the bits that were set. No observable
 * fields are registered, so only the setters and invalidateAll lead to updates.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureDetailBindingImpl extends FragmentAdventureDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Unbound views take slots 6 and 7. Slots 0 to 5 are the bound views, with the root
        // ScrollView in slot 0.
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.images_container, 7);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // State
    private long mDirtyFlags = -1L;

    public FragmentAdventureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAdventureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ScrollView) bindings[0]
        );
        this.description.setTag(null);
        this.explorePoints.setTag(null);
        this.images.setTag(null);
        this.lead.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 imagesAdapter, 0x2 adventure and 0x4 full refresh. 0x4 is part of
            // every mask in executeBindings, so the first pass sets the texts, the elevation and
            // the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.imagesAdapter == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        } else if (BR.adventure == variableId) {
            setAdventure((hu.peltafen.onkormanyzatom.data.model.adventure.Adventure) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // Setters
    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imagesAdapter);
        super.requestRebind();
    }

    @Override
    public void setAdventure(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Adventure Adventure) {
        // The bit is set without comparing values, so even passing the same instance rewrites all
        // three texts on the next pass.
        this.mAdventure = Adventure;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        hu.peltafen.onkormanyzatom.data.model.adventure.Adventure adventure = mAdventure;
        java.lang.String adventureDescription = null;
        java.lang.String adventureLead = null;
        java.lang.String adventureName = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null adventure all three strings stay null, so the texts are cleared instead
            // of keeping the previous adventure's values.
            if (adventure != null) {
                // read adventure.getLead()
                adventureLead = adventure.getLead();
                // read adventure.getDescription()
                adventureDescription = adventure.getDescription();
                // read adventure.getName()
                adventureName = adventure.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, adventureDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, adventureLead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adventureName);
        }
        // The elevation on explorePoints is applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.explorePoints, this.explorePoints.getResources().getDimension(R.dimen.default_elevation));
        }
        // Mask 0x5 is imagesAdapter or full refresh. After only setImagesAdapter the flags are
        // 0x1: 0x1 & 0x6 is 0, so the texts stay, and 0x1 & 0x5 is 1, so the adapter is rebound.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
    }
}
