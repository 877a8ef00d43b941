/*
 * Binds an Event list item. setEvent stores the event, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits under the lock. It
 * then copies the event's place, image and title into their views, and applies the default
 * elevation to the root only on bit 0x2.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;

public class ListItemEventBindingImpl extends ListItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // date and start_time carry no binding expression, so they are found by id into slots 4
        // and 5 and passed to the superclass; nothing in this class writes to them.
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.start_time, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root, 1 to 3 are the tagged image, title and place, and
        // 4 and 5 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.place.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask as well, so a full invalidation rebinds the
                // event fields and also the elevation.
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
        if (BR.event == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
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
            // Snapshot and clear under the lock, so an event set during this pass leaves its own
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventPlace = null;
        java.lang.String eventImage = null;
        java.lang.String eventTitle = null;
        hu.peltafen.onkormanyzatom.data.model.Event event = mEvent;

        // Example: after setEvent, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so image, place and
        // title are updated. 0x1 & 0x2 is zero, so elevation is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event all three strings stay null, and null is what the image loader
                // and setText receive.
                if (event != null) {
                    // read event.place
                    eventPlace = event.getPlace();
                    // read event.image
                    eventImage = event.getImage();
                    // read event.title
                    eventTitle = event.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, eventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, eventPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
