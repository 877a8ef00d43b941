/*
 * Keeps two checkboxes in two-way sync with the view model's termsAccepted and contributeAccepted
 * ObservableBooleans. It also binds a Spannable to acceptTv and a Boolean progress state to the
 * checkboxes and the register button. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings snapshots the bits under the lock and runs
 * each block whose mask matches. The observables are registered in slots 0 and 1 during
 * executeBindings, so their later changes come back through onFieldChange. Each checkbox's own
 * changes return through its InverseBindingListener, which writes into the same observable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class FragmentAcceptStatementsBindingImpl extends FragmentAcceptStatementsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without binding expressions sit in slots 5 to 8. Slots 0 to 4 are the bound views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.accessibility_text, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptCbandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when acceptCb's checked state changes, once executeBindings has installed it on the
        // first full refresh. It copies isChecked into viewModel.termsAccepted and does nothing if
        // the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAccepted.get()
            //         is viewModel.termsAccepted.set((boolean) callbackArg_0)
            boolean callbackArg_0 = acceptCb.isChecked();
            // localize variables for thread safety
            // viewModel.termsAccepted != null
            boolean viewModelTermsAcceptedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsAccepted
            androidx.databinding.ObservableBoolean viewModelTermsAccepted = null;

            // viewModel
            hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.termsAccepted
                viewModelTermsAccepted = viewModel.getTermsAccepted();
                // viewModel.termsAccepted != null
                viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != (null);
                if (viewModelTermsAcceptedJavaLangObjectNull) {




                    // Setting the observable reports BR._all to onChangeViewModelTermsAccepted,
                    // which marks bit 0x1 and leads to setChecked on acceptCb. The library adapter
                    // only changes the checkbox when the state differs, so the round trip stops
                    // there.
                    viewModelTermsAccepted.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * This is the same round trip as the listener above, but for contributeCb and
     * viewModel.contributeAccepted, whose change bit is 0x2.
     */
    private androidx.databinding.InverseBindingListener contributeCbandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contributeAccepted.get()
            //         is viewModel.contributeAccepted.set((boolean) callbackArg_0)
            boolean callbackArg_0 = contributeCb.isChecked();
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contributeAccepted != null
            boolean viewModelContributeAcceptedJavaLangObjectNull = false;
            // viewModel.contributeAccepted
            androidx.databinding.ObservableBoolean viewModelContributeAccepted = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.contributeAccepted
                viewModelContributeAccepted = viewModel.getContributeAccepted();
                viewModelContributeAcceptedJavaLangObjectNull = (viewModelContributeAccepted) != (null);
                if (viewModelContributeAcceptedJavaLangObjectNull) {




                    viewModelContributeAccepted.set(callbackArg_0);
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    public FragmentAcceptStatementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAcceptStatementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for termsAccepted and 1 for contributeAccepted,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.CheckBox) bindings[3]
                , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.acceptCb.setTag(null);
        this.acceptTv.setTag(null);
        this.contributeCb.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 termsAccepted value, 0x2 contributeAccepted value, 0x4
            // progressVisible, 0x8 acceptText, 0x10 viewModel and 0x20 full refresh. 0x20 alone
            // selects every block in executeBindings, since each mask includes it.
            mDirtyFlags = 0x20L;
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
        if (BR.progressVisible == variableId) {
            // A variable of the wrong type makes the cast throw ClassCastException rather than
            // return false.
            setProgressVisible((java.lang.Boolean) variable);
        }
        else if (BR.acceptText == variableId) {
            setAcceptText((android.text.Spannable) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisible(@Nullable Boolean ProgressVisible) {
        // A null value is kept as null. executeBindings unboxes it as false, so null behaves like
        // no progress.
        this.mProgressVisible = ProgressVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progressVisible);
        super.requestRebind();
    }
    @Override
    public void setAcceptText(@Nullable Spannable AcceptText) {
        this.mAcceptText = AcceptText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.acceptText);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A false return
        // means the change marked nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermsAccepted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContributeAccepted((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(androidx.databinding.ObservableBoolean ViewModelTermsAccepted, int fieldId) {
        // BR._all is the whole-value change that ObservableBoolean.set reports. Only that
        // change marks the checkbox for rebinding.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the terms handler for slot 1, marking bit 0x2 so that only the two contributeCb
     * blocks (mask 0x32) rerun.
     */
    private boolean onChangeViewModelContributeAccepted(androidx.databinding.ObservableBoolean ViewModelContributeAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits that setters set during this pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progressVisible = mProgressVisible;
        // These defaults stand in for skipped blocks, and each one is only read under the same
        // mask that assigns it.
        float progressVisibleAlpha = 0.0f;
        android.text.Spannable acceptText = mAcceptText;
        hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelTermsAccepted = null;
        boolean viewModelTermsAcceptedGet = false;
        boolean progressVisibleBoolean = false;
        boolean notProgressVisible = false;
        androidx.databinding.ObservableBoolean viewModelContributeAccepted = null;
        boolean viewModelContributeAcceptedGet = false;

        // Mask 0x24 is progressVisible or full refresh. safeUnbox turns null into false, so
        // Boolean.TRUE gives alpha 0.4 and disabled checkboxes, while FALSE or null gives alpha
        // 1.0 and enabled ones.
        if ((dirtyFlags & 0x24L) != 0) {

                // read progressVisible.booleanValue()
                progressVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible);
                if((dirtyFlags & 0x24L) != 0) {
                    if(progressVisibleBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // read progressVisible.booleanValue() ? 0.4f : 1.0f
            progressVisibleAlpha = ((progressVisibleBoolean) ? (0.4f) : (1.0f));
            // read Boolean.valueOf(!progressVisibleBoolean)
            notProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!progressVisibleBoolean));
        }

        // Mask 0x31 is termsAccepted value, viewModel or full refresh, so a new view model also
        // moves the slot 0 registration to its field.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    viewModelTermsAccepted = viewModel.getTermsAccepted();
                }
                // Called even with null, so slot 0 follows whatever the current view model holds,
                // including nothing. With no observable the value stays false and acceptCb is set
                // unchecked.
                updateRegistration(0, viewModelTermsAccepted);


                if (viewModelTermsAccepted != null) {
                    // read viewModel.termsAccepted.get()
                    viewModelTermsAcceptedGet = viewModelTermsAccepted.get();
                }
        }
        // The same steps for slot 1 under mask 0x32: the contributeAccepted bit, viewModel or full
        // refresh.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contributeAccepted
                    viewModelContributeAccepted = viewModel.getContributeAccepted();
                }
                updateRegistration(1, viewModelContributeAccepted);


                if (viewModelContributeAccepted != null) {
                    // read viewModel.contributeAccepted.get()
                    viewModelContributeAcceptedGet = viewModelContributeAccepted.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptCb, viewModelTermsAcceptedGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Both checkboxes are disabled and faded while progress shows. The register button
            // gets the raw Boolean, null included, not the unboxed value.
            this.acceptCb.setEnabled(notProgressVisible);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.acceptCb, progressVisibleAlpha, (java.lang.Boolean)null);
            this.contributeCb.setEnabled(notProgressVisible);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.contributeCb, progressVisibleAlpha, (java.lang.Boolean)null);
            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.register, progressVisible);
        }
        // Only a full refresh installs the inverse listeners and the button elevation, so they are
        // set at the first pass and again only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.acceptCb, (android.widget.CompoundButton.OnCheckedChangeListener)null, acceptCbandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.contributeCb, (android.widget.CompoundButton.OnCheckedChangeListener)null, contributeCbandroidCheckedAttrChanged);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.register, this.register.getResources().getDimension(R.dimen.default_elevation));
        }
        // Mask 0x28 is acceptText or full refresh. A null Spannable is passed straight to the
        // adapter.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptTv, acceptText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.contributeCb, viewModelContributeAcceptedGet);
        }
    }
}
