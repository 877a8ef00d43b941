/*
 * Binds one category list item. setCategory and setSelected store their values, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits to choose
 * which views to update. The category id drives the image loader, and the selected flag picks both
 * the name text color and the root background. The default elevation is reapplied only by
 * invalidateAll. mDirtyFlags is shared between the setters and executeBindings under this object's
 * monitor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory;

public class ListItemCityCardCategoryBindingImpl extends ListItemCityCardCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // content_container has no binding expression, so it is found by id and placed in slot 3
        // of the bindings array; the constructor hands it to the superclass.
        sViewsWithIds.put(R.id.content_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemCityCardCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root, 1 the image, 2 the name and 3 the container found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCityCardCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 falls inside both masks tested later
                // (0x5 and 0x6), so this one bit makes every branch of executeBindings run.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (BR.category == variableId) {
            setCategory((CityCardCategory) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable CityCardCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are tracked and
        // a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets a fresh bit for the next pass rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long categoryId = 0;
        hu.peltafen.onkormanyzatom.data.model.CityCardCategory category = mCategory;
        java.lang.Boolean selected = mSelected;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        boolean selectedBoolean = false;
        int nameTextColor = 0;

        // Example: after only setCategory, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the id is
        // read and the image is reloaded. 0x1 & 0x6 is zero, so the colors and background stay as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null category leaves categoryId at 0, and that 0 is what the image loader
                // receives.
                if (category != null) {
                    // read category.id
                    categoryId = category.getId();
                }
        }
        // safeUnbox turns a null selected into false, so an unset flag gives colorPrimaryDark text
        // on bg_graphic.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read selected ? @color/white : @color/colorPrimaryDark
                nameTextColor = selectedBoolean ? getColorFromResource(name, R.color.white) : getColorFromResource(name, R.color.colorPrimaryDark);
                // read selected ? @drawable/gradient_main_bg_reverse : @drawable/bg_graphic
                rootLayoutBackground = selectedBoolean ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.gradient_main_bg_reverse) : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_graphic);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadCityCardTypeImage(this.image, categoryId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.name.setTextColor(nameTextColor);
        }
        // Elevation depends on neither variable, so setCategory or setSelected alone skips this
        // step.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? @color/white : @color/colorPrimaryDark
        flag 4 (0x10L): selected ? @color/white : @color/colorPrimaryDark
        flag 5 (0x20L): selected ? @drawable/gradient_main_bg_reverse : @drawable/bg_graphic
        flag 6 (0x40L): selected ? @drawable/gradient_main_bg_reverse : @drawable/bg_graphic
    flag mapping end*/
}
