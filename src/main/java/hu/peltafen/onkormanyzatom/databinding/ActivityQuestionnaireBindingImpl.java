/*
 * Binds a progress flag, a QuestionnaireAdapter, a QuestionnaireViewModel and a Questionnaire onto
 * the questionnaire layout. The layout has a header image, a ViewPager2 with its adapter and
 * page-change callback, a page indicator, a next button with text and icon, a previous button and
 * a progress overlay. The four setters mark dirty bits directly. Five observable values of the
 * view model are also watched: each executeBindings registers them through updateRegistration
 * under local ids 0 to 4, and onFieldChange turns a change on one of them into its own dirty bit.
 * Each block in executeBindings runs only when its mask intersects the snapshot of dirty bits. Bit
 * 0x200, full invalidation, is in every mask, and bit 0x80, a new view model, is in every
 * view-model mask.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel;

public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Toolbar, image container and guide are located by id in slots 11 to 13; the array has 14
        // slots in all.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.image_container, 12);
        sViewsWithIds.put(R.id.half_guide, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, which must match the onFieldChange cases 0 to 4
        // and the ids passed to updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.back.setTag(null);
        this.innerToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.navigationContainer.setTag(null);
        this.next.setTag(null);
        this.pageIndicator.setTag(null);
        this.previous.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so this one bit reapplies every
                // view.
                mDirtyFlags = 0x200L;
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
        // Any other id returns false.
        if (BR.progress == variableId) {
            // Each cast throws ClassCastException if a value of the wrong type is passed for that
            // id.
            setProgress((java.lang.Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((QuestionnaireAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((QuestionnaireViewModel) variable);
        }
        else if (BR.questionnaire == variableId) {
            setQuestionnaire((Questionnaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; executeBindings unboxes it as false.
     */
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setAdapter(@Nullable QuestionnaireAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable QuestionnaireViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setQuestionnaire(@Nullable Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.questionnaire);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 indicatorText, 1 nextText, 2
        // indicatorAlpha, 3 nextIcon, 4 previousVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelNextIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPreviousVisibility((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorText(androidx.databinding.ObservableField<java.lang.String> ViewModelIndicatorText, int fieldId) {
        // Only BR._all, a change of the whole observable value, marks the field dirty. Returning
        // true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as indicatorText, for bit 0x2.
     */
    private boolean onChangeViewModelNextText(androidx.databinding.ObservableInt ViewModelNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the 0x284 blocks read.
     */
    private boolean onChangeViewModelIndicatorAlpha(androidx.databinding.ObservableFloat ViewModelIndicatorAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the 0x288 blocks read.
     */
    private boolean onChangeViewModelNextIcon(androidx.databinding.ObservableInt ViewModelNextIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which the 0x290 blocks read.
     */
    private boolean onChangeViewModelPreviousVisibility(androidx.databinding.ObservableFloat ViewModelPreviousVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults (null, 0, 0.0f, false) whenever their block is skipped or the
        // view model or an observable is null; only views whose blocks ran receive them.
        java.lang.String viewModelIndicatorTextGet = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter adapter = null;
        java.lang.String questionnaireImage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndicatorText = null;
        androidx.databinding.ObservableInt viewModelNextText = null;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelPageChangeCallback = null;
        float progressAlpha = 0.0f;
        int viewModelNextTextGet = 0;
        boolean notProgress = false;
        androidx.databinding.ObservableFloat viewModelIndicatorAlpha = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel viewModel = mViewModel;
        int viewModelNextIconGet = 0;
        androidx.databinding.ObservableInt viewModelNextIcon = null;
        androidx.databinding.ObservableFloat viewModelPreviousVisibility = null;
        Boolean progress = mProgress;
        float viewModelIndicatorAlphaGet = 0.0f;
        float viewModelPreviousVisibilityGet = 0.0f;

        // 0x220 is progress (0x20) or invalidateAll (0x200).
        if ((dirtyFlags & 0x220L) != 0) {
            // safeUnbox turns a null progress into false, so null behaves as not in progress:
            // alpha 1.0 and notProgress true. With progress true, alpha is 0.4 and notProgress is
            // false.
            boolean progressBoolean = ViewDataBinding.safeUnbox(progress);
            if((dirtyFlags & 0x220L) != 0) {
                if(progressBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // dimmed while in progress
            progressAlpha = progressBoolean ? 0.4f : 1.0f;
            notProgress = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!progressBoolean));
        }

        // The adapter is read only under the same 0x240 mask that applies it, so the null default
        // is never pushed by mistake.
        if ((dirtyFlags & 0x240L) != 0) {
            adapter = mAdapter;
        }
        // 0x300 is questionnaire (0x100) or invalidateAll (0x200).
        if ((dirtyFlags & 0x300L) != 0) {
            if (mQuestionnaire != null) {
                // read questionnaire.image
                questionnaireImage = mQuestionnaire.getImage();
            }
        }
        // 0x281 joins indicatorText (0x1), viewModel (0x80) and invalidateAll. A new view model
        // must be read again so its observable can be registered instead of the old one.
        if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorText
                    viewModelIndicatorText = viewModel.getIndicatorText();
                }
                // updateRegistration moves the listener for slot 0 to this observable; with a null
                // view model it is passed null and the slot stops listening.
                updateRegistration(0, viewModelIndicatorText);


                if (viewModelIndicatorText != null) {
                    // read viewModel.indicatorText.get()
                    viewModelIndicatorTextGet = viewModelIndicatorText.get();
                }
        }
        if ((dirtyFlags & 0x282L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextText
                    viewModelNextText = viewModel.getNextText();
                }
                // Slot 1 is kept on the current nextText, so its changes reach onFieldChange case
                // 1.
                updateRegistration(1, viewModelNextText);


                if (viewModelNextText != null) {
                    // read viewModel.nextText.get()
                    viewModelNextTextGet = viewModelNextText.get();
                }
        }
        // The page-change callback is not observable, so it is read only when the view model is
        // replaced or on full invalidation.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageChangeCallback
                    viewModelPageChangeCallback = viewModel.getPageChangeCallback();
                }
        }
        if ((dirtyFlags & 0x290L) != 0) {

                if (viewModel != null) {
                    // read viewModel.previousVisibility
                    viewModelPreviousVisibility = viewModel.getPreviousVisibility();
                }
                // Slot 4 is kept on the current previousVisibility, so its changes reach
                // onFieldChange case 4.
                updateRegistration(4, viewModelPreviousVisibility);


                if (viewModelPreviousVisibility != null) {
                    // read viewModel.previousVisibility.get()
                    viewModelPreviousVisibilityGet = viewModelPreviousVisibility.get();
                }
        }
        if ((dirtyFlags & 0x288L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextIcon
                    viewModelNextIcon = viewModel.getNextIcon();
                }
                // Slot 3 is kept on the current nextIcon, so its changes reach onFieldChange case
                // 3.
                updateRegistration(3, viewModelNextIcon);


                if (viewModelNextIcon != null) {
                    // read viewModel.nextIcon.get()
                    viewModelNextIconGet = viewModelNextIcon.get();
                }
        }
        // Example: indicatorAlpha is set to 0.5f, its listener calls onFieldChange(2, ...,
        // BR._all), bit 0x4 is set and a rebind is requested. The next pass sees dirtyFlags 0x4,
        // so only the 0x284 blocks run and the indicator's alpha becomes 0.5, while every other
        // view is left untouched.
        if ((dirtyFlags & 0x284L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorAlpha
                    viewModelIndicatorAlpha = viewModel.getIndicatorAlpha();
                }
                // Slot 2 is kept on the current indicatorAlpha, so its changes reach onFieldChange
                // case 2.
                updateRegistration(2, viewModelIndicatorAlpha);


                if (viewModelIndicatorAlpha != null) {
                    // read viewModel.indicatorAlpha.get()
                    viewModelIndicatorAlphaGet = viewModelIndicatorAlpha.get();
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.innerToolbar, this.innerToolbar.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, questionnaireImage);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // nextText is an int, so this is TextView.setText(int), which treats the value as a
            // string resource id.
            this.mboundView10.setText(viewModelNextTextGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Only the end drawable gets a value; the other three positions are passed as null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDrawableEndBinding(this.mboundView10, (java.lang.Integer) null, (java.lang.Integer) null, viewModelNextIconGet, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The overlay's visibility follows progress itself, while the controls below follow
            // its negation.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView6, progress);
            // While in progress, next, previous and the pager are disabled, and previous is also
            // made non-clickable.
            this.next.setEnabled(notProgress);
            this.previous.setClickable(notProgress);
            this.previous.setEnabled(notProgress);
            this.viewPager.setEnabled(notProgress);
            // setAlpha exists from API level 11, so the alpha calls sit behind this check.
            if(getBuildSdkInt() >= 11) {
                this.navigationContainer.setAlpha(progressAlpha);
                this.viewPager.setAlpha(progressAlpha);
            }
        }
        if ((dirtyFlags & 0x284L) != 0) {

            if(getBuildSdkInt() >= 11) {
            this.pageIndicator.setAlpha(viewModelIndicatorAlphaGet);
        }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, viewModelIndicatorTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The previous button's alpha goes through animateAlphaTo with a null third argument
            // rather than a direct setAlpha.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.previous, viewModelPreviousVisibilityGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.viewPager, adapter);
        }
        // Runs when the view model is replaced or on full invalidation, passing that view model's
        // callback, or null when there is no view model.
        if ((dirtyFlags & 0x280L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.registerOnPageChangeCallbackBinding(this.viewPager, viewModelPageChangeCallback);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorText
        flag 1 (0x2L): viewModel.nextText
        flag 2 (0x4L): viewModel.indicatorAlpha
        flag 3 (0x8L): viewModel.nextIcon
        flag 4 (0x10L): viewModel.previousVisibility
        flag 5 (0x20L): progress
        flag 6 (0x40L): adapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): questionnaire
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): progress is false
        flag 11 (0x800L): progress is true
    flag mapping end*/
}
