/*
 * Wires the event detail layout: six views are located by their binding tags and twelve by id. Two
 * of the tagged text views, which show the title and the start date, are kept only here. The event
 * and progress setters just mark a bit and request a rebind, so several setter calls before a
 * frame cost a single pass. In that pass the event group fills the image, title, date, address and
 * HTML description, and the progress group updates the overlay and enables or disables willGo and
 * wontGo.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.shawnlin.numberpicker.NumberPicker;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Dirty bits: 0x1 event, 0x2 progress (the overlay shows, the status buttons are off), 0x4 full
 * invalidation.
 */
public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    /**
     * Slots 6 to 17 are found by id. Slots 1 to 5 and 18 come from tags, which is why only those
     * six views get setTag(null) below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.poster, 7);
        sViewsWithIds.put(R.id.navigation_container, 8);
        sViewsWithIds.put(R.id.navigation, 9);
        sViewsWithIds.put(R.id.notify_me_container, 10);
        sViewsWithIds.put(R.id.notify_me, 11);
        sViewsWithIds.put(R.id.content_overlay, 12);
        sViewsWithIds.put(R.id.bottom_content, 13);
        sViewsWithIds.put(R.id.close_bottom_sheet, 14);
        sViewsWithIds.put(R.id.number_picker, 15);
        sViewsWithIds.put(R.id.will_go, 16);
        sViewsWithIds.put(R.id.wont_go, 17);
    }
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView18;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[12]
            , (WebView) bindings[4]
            , (PlaceholderImageView) bindings[1]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (NumberPicker) bindings[15]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.image.setTag(null);
        this.address.setTag(null);
        this.description.setTag(null);
        this.back.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which still refreshes everything because every mask in
            // executeBindings includes 0x4. A new block whose mask lacks 0x4 would be skipped on
            // invalidation.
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
        if (BR.event == variableId) {
            setEvent((Event) variable);
            return true;
        }
        if (BR.progress == variableId) {
            // The cast accepts null, which executeBindings treats as not in progress.
            setProgress((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(@Nullable Event event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, separately from scheduling the view update on the
        // next line.
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Boolean progress) {
        this.mProgress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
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
            // Bits are read and cleared under the lock, so a setter running during the pass marks
            // a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The event and progress fields are read outside the lock, so a pass uses whatever values
        // are current at that moment.
        Event event = mEvent;
        // 0x5 means the event changed or a full invalidation happened. Example: after setProgress
        // alone the flags are 0x2, and 0x2 & 0x5 is 0, so the event views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            PlaceholderImageViewKt.load(this.image, event != null ? event.getImage() : null);
            TextViewBindingAdapter.setText(this.mboundView2, event != null ? event.getTitle() : null);
            BindingAdapterKt.setDateText(this.mboundView18, event != null ? event.getStartDate() : null);
            TextViewBindingAdapter.setText(this.address, event != null ? event.getAddress() : null);
            BindingAdapterKt.loadHtmlBinding(this.description, event != null ? event.getDescription() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false. Example: progress true gives notProgress false,
            // which disables willGo and wontGo; progress null leaves both enabled.
            boolean notProgress = !safeUnbox(mProgress);
            BindingAdapterKt.setVisibleBinding(this.contentOverlay, mProgress);
            this.willGo.setEnabled(notProgress);
            this.wontGo.setEnabled(notProgress);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so a later event change does not reset the
            // description background or the elevations.
            this.description.setBackgroundColor(getColorFromResource(this.description, R.color.transparent));
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.image, this.image.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
