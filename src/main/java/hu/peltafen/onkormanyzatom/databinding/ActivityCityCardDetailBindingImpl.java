/*
 * Binds a CityCard and a placeholder drawable to the city card detail layout: title, secondary
 * title, description, address, image, opening hours as HTML, and the opacity of the contact
 * buttons. Setters record a bit in mDirtyFlags and request a rebind: 0x1 for the card and 0x2 for
 * the placeholder, while invalidateAll sets 0x4. executeBindings copies and clears the bits under
 * the lock, then refreshes only the dependent views. During that pass, bits 0x8 to 0x1000 are
 * added to the local copy to note which branch of each condition was taken, and of these only
 * 0x400 steers a later read. Elevations and the transparent WebView background are applied only on
 * a full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class ActivityCityCardDetailBindingImpl extends ActivityCityCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 14 to 17, after the bound
        // views at slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 14);
        sViewsWithIds.put(R.id.favorite_share_container, 15);
        sViewsWithIds.put(R.id.favorite_text, 16);
        sViewsWithIds.put(R.id.contact_container, 17);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final WebView mboundView5;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCityCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityCityCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[13],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
            (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
            (android.widget.TextView) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.LinearLayout) bindings[14],
            (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // Clears the binding tags mapBindings used to find each bound view, both those exposed by
        // the superclass and the private mboundView fields.
        this.address.setTag(null);
        this.back.setTag(null);
        this.email.setTag(null);
        this.favorite.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (WebView) bindings[5];
        this.mboundView5.setTag(null);
        this.navigation.setTag(null);
        this.phone.setTag(null);
        this.secondaryTitle.setTag(null);
        this.share.setTag(null);
        this.web.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone drives the elevation block. Through the masks 0x5 and 0x6 it also reruns
            // the card and placeholder bindings.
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
        if (BR.cityCard == variableId) {
            setCityCard((hu.peltafen.onkormanyzatom.data.model.CityCard) variable);
        }
        else if (BR.placeholder == variableId) {
            setPlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCityCard(@Nullable hu.peltafen.onkormanyzatom.data.model.CityCard CityCard) {
        this.mCityCard = CityCard;
        synchronized(this) {
            // Bit 0x1 is picked up by the 0x5 masks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cityCard);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable android.graphics.drawable.Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x6 check, so a new placeholder reapplies just the
            // image placeholder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked here (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during this pass queue its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.CityCard cityCard = mCityCard;
        android.graphics.drawable.Drawable placeholder = mPlaceholder;
        java.lang.String cityCardMainTitle = null;
        java.lang.String title = null;
        boolean cityCardCardOwnerNameNull = false;
        float emailAlpha = 0;
        java.lang.String cityCardCardOwnerName = null;
        java.lang.String cityCardWebPage = null;
        java.lang.String cityCardDescription = null;
        float webPageAlpha = 0;
        float addressAlpha = 0;
        java.lang.String cityCardOpenHoursHtml = null;
        java.lang.String cityCardImage = null;
        java.lang.String cityCardAddress = null;
        java.lang.String cityCardSecondaryTitle = null;
        float phoneAlpha = 0;
        java.lang.String cityCardEmail = null;
        java.lang.String cityCardPhoneNumber = null;
        boolean cityCardWebPageEmpty = false;
        boolean cityCardEmailEmpty = false;
        boolean cityCardPhoneNumberEmpty = false;
        boolean cityCardAddressEmpty = false;
        // 0x5 means the card changed (0x1) or everything was invalidated (0x4). A change to the
        // placeholder alone (0x2) skips this whole block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card every field stays null. TextUtils.isEmpty(null) is true, so all
                // four alphas become 0.4 and the title ends up null.
                if (cityCard != null) {
                    // read cityCard.cardOwnerName
                    cityCardCardOwnerName = cityCard.getCardOwnerName();
                    // read cityCard.webPage
                    cityCardWebPage = cityCard.getWebPage();
                    // read cityCard.description
                    cityCardDescription = cityCard.getDescription();
                    // read cityCard.openHoursHtml
                    cityCardOpenHoursHtml = cityCard.getOpenHoursHtml();
                    // read cityCard.phoneNumber
                    cityCardPhoneNumber = cityCard.getPhoneNumber();
                    // read cityCard.image
                    cityCardImage = cityCard.getImage();
                    // read cityCard.address
                    cityCardAddress = cityCard.getAddress();
                    // read cityCard.secondaryTitle
                    cityCardSecondaryTitle = cityCard.getSecondaryTitle();
                    // read cityCard.email
                    cityCardEmail = cityCard.getEmail();
                }


                // read cityCard.cardOwnerName == null
                cityCardCardOwnerNameNull = (cityCardCardOwnerName) == (null);


                // read TextUtils.isEmpty(cityCard.webPage)
                cityCardWebPageEmpty = android.text.TextUtils.isEmpty(cityCardWebPage);


                // read TextUtils.isEmpty(cityCard.phoneNumber)
                cityCardPhoneNumberEmpty = android.text.TextUtils.isEmpty(cityCardPhoneNumber);


                // read TextUtils.isEmpty(cityCard.address)
                cityCardAddressEmpty = android.text.TextUtils.isEmpty(cityCardAddress);


                // read TextUtils.isEmpty(cityCard.email)
                cityCardEmailEmpty = android.text.TextUtils.isEmpty(cityCardEmail);
            // These bits go only into the local dirtyFlags and never back into mDirtyFlags, so
            // they last for this pass alone. Each condition sets exactly one bit of its pair; for
            // example, an empty web page sets 0x10 and any other sets 0x8.
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardCardOwnerNameNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardWebPageEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardPhoneNumberEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardAddressEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cityCardEmailEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // contact buttons are dimmed when their value is missing
                emailAlpha = cityCardEmailEmpty ? 0.4f : 1.0f;
                // For example, an empty phone number makes TextUtils.isEmpty true and the alpha
                // 0.4, while any non-empty number gives 1.0.
                phoneAlpha = cityCardPhoneNumberEmpty ? 0.4f : 1.0f;
                addressAlpha = cityCardAddressEmpty ? 0.4f : 1.0f;
                // Both the share and web buttons take webPageAlpha below, so sharing is dimmed too
                // whenever the web page is empty.
                webPageAlpha = cityCardWebPageEmpty ? 0.4f : 1.0f;
        }
        // the main title is only read when there is no card owner name
        if ((dirtyFlags & 0x400L) != 0) {
                // The card is checked again because 0x400 is also set when the card itself is
                // null, since its owner name then stays null.
                if (cityCard != null) {
                    // read cityCard.mainTitle
                    cityCardMainTitle = cityCard.getMainTitle();
                }
        }
        // The test is a null check, not an emptiness check: an empty owner name is still used as
        // the title, and only null falls back to mainTitle.
        if ((dirtyFlags & 0x5L) != 0) {
                // read cityCard.cardOwnerName == null ? cityCard.mainTitle : cityCard.cardOwnerName
                title = cityCardCardOwnerNameNull ? cityCardMainTitle : cityCardCardOwnerName;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, cityCardAddress);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, cityCardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cityCardDescription);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.mboundView5, cityCardOpenHoursHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitle, cityCardSecondaryTitle);
            // View.setAlpha exists only from API 11, so below that the buttons keep their layout
            // opacity.
            if(getBuildSdkInt() >= 11) {
                this.email.setAlpha(emailAlpha);
                this.navigation.setAlpha(addressAlpha);
                this.phone.setAlpha(phoneAlpha);
                this.share.setAlpha(webPageAlpha);
                this.web.setAlpha(webPageAlpha);
            }
        }
        // Each view reads default_elevation from its own resources, and this happens only on a
        // full invalidation, not on every card change.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.email, email.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.favorite, favorite.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, mboundView1.getResources().getDimension(R.dimen.default_elevation));
            this.mboundView5.setBackgroundColor(getColorFromResource(this.mboundView5, R.color.transparent));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.navigation, navigation.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.phone, phone.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.share, share.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.web, web.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x6 means the placeholder changed (0x2) or everything was invalidated (0x4). A null
        // placeholder is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.setPlaceholderDrawable(this.mboundView1, placeholder);
        }
    }
}
