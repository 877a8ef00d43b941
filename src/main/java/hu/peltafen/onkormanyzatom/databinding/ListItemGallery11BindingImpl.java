/*
 * Binds a gallery item to an Image. setImage stores it, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and sets the card
 * container's background to the image's parsed color. On bit 0x2 it also applies the default
 * elevation to that card.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Image;

public class ListItemGallery11BindingImpl extends ListItemGallery11Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, so it is found by id into slot 2 and only
        // passed to the superclass.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemGallery11BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root, 1 the tagged card container and 2 the image found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGallery11BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.imageContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is also covered by the 0x3 mask, so a full invalidation sets both the
                // color and the elevation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable Image Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageParseBgColor = 0;
        hu.peltafen.onkormanyzatom.data.model.Image image = mImage;

        // Example: after setImage, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the color is set.
        // 0x1 & 0x2 is zero, so elevation is not touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null image the color stays 0, which as an ARGB int is fully transparent.
                if (image != null) {
                    // read image.parseBgColor
                    imageParseBgColor = image.getParseBgColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageContainer.setCardBackgroundColor(imageParseBgColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Elevation is applied to the card container rather than to the root layout.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
