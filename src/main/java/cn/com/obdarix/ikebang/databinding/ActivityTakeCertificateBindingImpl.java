/*
 * Two-way binds a TakeCertificateViewModel to the certificate form and drives an included loading
 * layout. setViewModel and five LiveData observers set bits in mDirtyFlags. executeBindings
 * re-reads only the values whose bits are set and writes text, images and visibility. It then
 * passes the loading value to the included binding and runs that binding's pending work. Typed
 * text flows back through two InverseBindingListeners into getIdNumber and getName. The bits are
 * 0x1 getSubjectText, 0x2 getIdNumber, 0x4 getLoading4, 0x8 getImageUrl, 0x10 getName, 0x20 new
 * view model and 0x40 full invalidate.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.obdarix.ikebang.R;

public class ActivityTakeCertificateBindingImpl extends ActivityTakeCertificateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count. The view at slot 1, contentLayout, contains
        // support_include_loading, whose binding object goes into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"support_include_loading"},
            new int[] {8},
            new int[] {R.layout.support_include_loading});
        // Views without expressions get slots 9 to 19 by id. Slots 0 to 7 hold the root,
        // contentLayout and the bound views, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.takeCertExampleImage, 10);
        sViewsWithIds.put(R.id.takeCertNameLabel, 11);
        sViewsWithIds.put(R.id.takeCertNumberLabel, 12);
        sViewsWithIds.put(R.id.takeCertDivider, 13);
        sViewsWithIds.put(R.id.takeCertSubjectLabel, 14);
        sViewsWithIds.put(R.id.takeCertPictureIcon, 15);
        sViewsWithIds.put(R.id.takeCertPictureLabel, 16);
        sViewsWithIds.put(R.id.takeCertExampleIcon, 17);
        sViewsWithIds.put(R.id.tvScoreTips, 18);
        sViewsWithIds.put(R.id.takeCertExampleLabel, 19);
    }
    // views
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    @SuppressWarnings("FieldCanBeLocal")
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding loadingBinding;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mInputListenerOne = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of inputFieldOne back into viewModel.inputOne
            java.lang.String inputFieldTextViewGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFieldOne);
            // viewModel
            cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelTemp = viewModel != null;
            // viewModel.inputOne
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputOne = null;
            // viewModel.inputOne != null
            boolean viewModelInputOneJavaLangObjectNull = false;



            if (viewModelTemp) {
                // read viewModel.inputOne
                viewModelInputOne = viewModel.getIdNumber();

                viewModelInputOneJavaLangObjectNull = (viewModelInputOne) != (null);
                if (viewModelInputOneJavaLangObjectNull) {

                    // Setting the value fires this binding's observer, which sets 0x2 and
                    // schedules a rebind. TextViewBindingAdapter.setText then finds the same text
                    // already shown and leaves the field alone, so typing does not loop.
                    viewModelInputOne.setValue(inputFieldTextViewGetText);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mInputListenerTwo = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of inputFieldTwo back into viewModel.inputTwo
            java.lang.String inputFieldTextViewGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFieldTwo);
            // viewModel
            cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelTemp = viewModel != null;
            // viewModel.inputTwo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputTwo = null;
            // viewModel.inputTwo != null
            boolean viewModelInputTwoJavaLangObjectNull = false;



            if (viewModelTemp) {
                // read viewModel.inputTwo
                viewModelInputTwo = viewModel.getName();

                viewModelInputTwoJavaLangObjectNull = (viewModelInputTwo) != (null);
                if (viewModelInputTwoJavaLangObjectNull) {

                    // Same round trip as inputFieldOne, but through getName and bit 0x10, ending
                    // in inputFieldTwo's setText.
                    viewModelInputTwo.setValue(inputFieldTextViewGetText);
                }
            }
        }
    };

    public ActivityTakeCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTakeCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed LiveData slots, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.inputFieldOne.setTag(null);
        this.inputFieldTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageSix.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 8 holds a binding object, not a view. setContainedBinding registers it as a child,
        // so its rebind requests go through this binding.
        this.loadingBinding = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[8];
        setContainedBinding(this.loadingBinding);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so the first pass reads every LiveData and
            // attaches the text watchers.
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too so it rebinds in step with this one.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts as pending here.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every LiveData mask from 0x61 to 0x70 but is not 0x40, so a new model
            // refreshes all values without reattaching the text watchers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData observation follows the same
        // lifecycle as this one.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration: 0 getSubjectText, 1
        // getIdNumber, 2 getLoading4, 3 getImageUrl, 4 getName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputOne((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInputTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true makes the base class schedule a
        // rebind, and bit 0x1 limits it to textFive.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputOne(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputOne, int fieldId) {
        // Bit 0x2 limits the rebind to inputFieldOne's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x4 limits the rebind to the loading value passed to the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageTitle, int fieldId) {
        // Bit 0x8 limits the rebind to imageThree, imageSix and textSix.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputTwo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputTwo, int fieldId) {
        // Bit 0x10 limits the rebind to inputFieldTwo's text.
        if (fieldId == 0) {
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
            // Copying and clearing in one locked step means a change arriving mid-bind, such as
            // one made by a text watcher, sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputOne = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputTwo = null;
        java.lang.String viewModelLabelGetValue = null;
        java.lang.String viewModelInputOneGetValue = null;
        java.lang.String viewModelImageTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelInputTwoGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelImageGetValueJavaLangObjectNull = false;

        // 0x7f is the union of all seven bits, so any set bit enters the read section.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means full invalidate, new model or a getSubjectText change. E.g. a getImageUrl
            // change alone gives 0x8, which fails this test and passes only 0x68, so just
            // imageThree, imageSix and textSix are redone.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getSubjectText();
                }
                // Registering the LiveData just read, even null, keeps slot 0 pointing at the
                // current model's object, so its changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.inputOne
                        viewModelInputOne = viewModel.getIdNumber();
                    }
                updateLiveDataRegistration(1, viewModelInputOne);


                if (viewModelInputOne != null) {
                    // read viewModel.inputOne.getValue()
                    viewModelInputOneGetValue = viewModelInputOne.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading4();
                    }
                updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageTitle
                        viewModelImageTitle = viewModel.getImageUrl();
                    }
                updateLiveDataRegistration(3, viewModelImageTitle);


                if (viewModelImageTitle != null) {
                    // read viewModel.imageTitle.getValue()
                    viewModelImageTitleGetValue = viewModelImageTitle.getValue();
                }


                // read viewModel.imageTitle.getValue() == null
                viewModelImageGetValueJavaLangObjectNull = (viewModelImageTitleGetValue) == (null);
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.inputTwo
                        viewModelInputTwo = viewModel.getName();
                    }
                updateLiveDataRegistration(4, viewModelInputTwo);


                    if (viewModelInputTwo != null) {
                        // read viewModel.inputTwo.getValue()
                        viewModelInputTwoGetValue = viewModelInputTwo.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the call when the shown text already equals the
        // value, which is what lets the inverse listener's write come back here harmlessly.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFieldOne, viewModelInputOneGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers are attached only on a full-invalidate pass. They read mViewModel on
            // each change, so swapping the model needs no reattach.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFieldOne, null, null, null, mInputListenerOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFieldTwo, null, null, null, mInputListenerTwo);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFieldTwo, viewModelInputTwoGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the getImageUrl value, false and the default_image resource id to loadImage.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.imageThree, viewModelImageTitleGetValue, false, java.lang.Integer.valueOf(R.drawable.default_image));
            // imageSix and textSix share one flag: true whenever getImageUrl has no value,
            // including when there is no model or no LiveData.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.imageSix, viewModelImageGetValueJavaLangObjectNull);
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.ViewBindingKt.setVisible(this.textSix, viewModelImageGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Hands the getLoading4 value to the included binding; its views update when
            // executeBindingsOn runs it below.
            this.loadingBinding.setLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, viewModelLabelGetValue);
        }
        // Runs after setLoading so the included layout applies the new loading value in this same
        // pass.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
