/*
 * Loads the point's headline image into a tagged PlaceholderImageView and sets the back button's
 * elevation; the image container is found by id. Setters and invalidateAll mark bits under the
 * lock and request a rebind. executeBindings swaps the bits out and updates only the views they
 * cover.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 point, 0x2 full invalidation.
 */
public class ActivityAdventurePointDetailBindingImpl extends ActivityAdventurePointDetailBinding {

    /**
     * The container is the only view found by id; slots 1 and 2 are tagged views, and their tags
     * are cleared after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_container, 3);
    }
    @NonNull
    private final PlaceholderImageView mboundView1;
    private long mDirtyFlags = -1L;

    public ActivityAdventurePointDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one past the highest index, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAdventurePointDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.back.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass runs both blocks and loads the image
        // with a still-null point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: the full bit alone is enough, because each mask below includes
            // 0x2.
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
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (BR.point == variableId) {
            setPoint((Point) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPoint(@Nullable Point point) {
        this.mPoint = point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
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
        Point point = mPoint;
        // Example: calling setPoint after the first pass leaves 0x1. 0x1 & 0x3 reloads the image,
        // while 0x1 & 0x2 is 0, so the elevation is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            PlaceholderImageViewKt.load(this.mboundView1, point != null ? point.getHeadlineImage() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
