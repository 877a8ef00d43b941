/*
 * Binds an EditText two-way to the view model's description ObservableField<String> and shows a
 * ProblemCategory's name in problemCategoryName. setViewModel and setProblemCategory store their
 * values and set dirty bits. Changes to the observable itself come in through onFieldChange for
 * slot 0, and typing comes back through descriptionandroidTextAttrChanged. executeBindings
 * snapshots the bits under the lock and refreshes only the blocks whose masks match.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class FragmentAddProblemDescriptionBindingImpl extends FragmentAddProblemDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the title has no binding expression. It takes slot 3, after the three bound views
        // in slots 0 to 2.
        sViewsWithIds.put(R.id.title, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on text changes once setTextWatcher has installed it on the first full refresh. It
        // copies the EditText's text as a String into viewModel.description, and drops it when the
        // view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.description.get()
            //         is viewModel.description.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description
            androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.description
                viewModelDescription = viewModel.getDescription();
                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {


                    // The set reports BR._all to onChangeViewModelDescription, which marks bit 0x1
                    // and leads back to setText with the same string. The library adapter skips
                    // text equal to what is already shown, so the loop ends there.
                    viewModelDescription.set(callbackArg_0);
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;

    public FragmentAddProblemDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddProblemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for viewModel.description.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.problemCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 description value, 0x2 viewModel, 0x4 problemCategory and 0x8 full
            // refresh. 0x8 is contained in both masks, 0xb and 0xc, so a full refresh runs every
            // block.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel) variable);
        }
        else if (BR.problemCategory == variableId) {
            setProblemCategory((hu.peltafen.onkormanyzatom.data.model.ProblemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProblemCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.ProblemCategory ProblemCategory) {
        this.mProblemCategory = ProblemCategory;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.problemCategory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // BR._all is the whole-value change that ObservableField.set reports.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionGet = null;
        hu.peltafen.onkormanyzatom.data.model.ProblemCategory problemCategory = mProblemCategory;
        java.lang.String problemCategoryName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

        // Mask 0xb is description value, viewModel or full refresh. For example, typing makes the
        // flags 0x1: 0x1 & 0xb is 1, so the text is reread, and 0x1 & 0xc is 0, so the category
        // name is left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Called even with null, so that slot 0 follows the current view model. With no
                // view model or field, the EditText is given null text.
                updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null category leaves the name null, which the adapter shows as empty text.
                if (problemCategory != null) {
                    // read problemCategory.getName()
                    problemCategoryName = problemCategory.getName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Full refresh only. The watcher carrying the inverse listener is installed once, with
            // no before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc is problemCategory or full refresh, so a new view model or typed text never
            // touches the category label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemCategoryName, problemCategoryName);
        }
    }
}
