/*
 * Turns eight LiveData values of a MyViewModel into the texts and visibilities of the "my" page
 * and sends ten clickable views to the model. The constructor looks up the views and calls
 * invalidateAll; after that, LiveData observers and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-reads and re-observes each
 * LiveData whose own bit, the model bit or the full-pass bit is set, and then writes only the
 * views under the same masks. Every click goes through _internalCallbackOnClick, which switches on
 * the id each listener was created with.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.R;

/**
 * Binds the "my" page: the header fields follow the view model's LiveData, and the rows call the
 * view model's open callbacks, told apart by the id each callback was created with.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding implements cn.com.obdarix.ikebang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression get binding-array slots 16 to 22, after the
     * tagged views in slots 0 to 15; mapBindings finds these by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvScan, 16);
        sViewsWithIds.put(R.id.ivMyLevel, 17);
        sViewsWithIds.put(R.id.ivMyCollect, 18);
        sViewsWithIds.put(R.id.ivMyHistory, 19);
        sViewsWithIds.put(R.id.ivMyPoints, 20);
        sViewsWithIds.put(R.id.ivAuthTeacher, 21);
        sViewsWithIds.put(R.id.tvScore, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array: the tagged slots 0 to 15 plus the id-only slots
        // up to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the views mapBindings found into the base class's view fields; slots 16 to 22 are the
     * id-only views from sViewsWithIds.
     */
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields: 0 nickName, 1 loggedIn, 2 teacher, 3 student, 4 verified, 5 schoolName,
        // 6 mobile, 7 avatarUrl.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // The layout tags were only needed by mapBindings to find these views; clearing them
        // leaves each view's tag null.
        this.button.setTag(null);
        this.imageView1.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.tvVerifyStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        // Links the root view to this binding so a lookup by that view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own id: 1 goes to openLogin, 2 and 3 to openProfile, and 4 to
        // 10 to the rows mboundView9 to mboundView15.
        mCallback2 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 5);
        mCallback6 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 6);
        mCallback7 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 7);
        mCallback8 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 8);
        mCallback9 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 9);
        mCallback10 = new cn.com.obdarix.ikebang.generated.callback.OnClickListener(this, 10);
        // Runs last, after every view and listener field is assigned, so the first executeBindings
        // has all of them to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 9 alone is enough because every mask in executeBindings
                // contains 0x200 (0x301, 0x302 up to 0x380), so a full pass re-reads all eight
                // LiveData and sets the listeners again. It also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // Schedules a pass of executeBindings instead of writing the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by an observer since the last pass, means the views
            // lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is BR.viewModel, shared with vm, listViewModel, callback and tab_click, so a variable
        // set under any of those names lands here.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.MyViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.obdarix.ikebang.viewmodel.MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in every read mask, so a new model makes the next pass read all
            // eight LiveData of it and move each observer slot from the old model's LiveData to
            // the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot marks its own bit; fieldId 0 is a change of the whole value.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            // Example: avatarUrl is observed in slot 7, so its change sets 1L << 7 = 0x80, which
            // only the 0x380 sections test; returning true makes the base class schedule a rebind.
            synchronized(this) {
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        // Any other slot or field id leaves the flags untouched and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a LiveData change that lands during
            // this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        cn.com.obdarix.ikebang.viewmodel.MyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoggedIn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTeacher = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStudent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerified = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSchoolName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelNickNameGetValue = null;
        java.lang.String viewModelSchoolNameGetValue = null;
        java.lang.String viewModelMobileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        // These starting values are also what a null model produces: only the login button is
        // visible, and the name, score, role and verified labels stay hidden.
        int viewModelLoggedInViewVISIBLEViewGONE = android.view.View.GONE;
        int viewModelLoggedInViewGONEViewVISIBLE = android.view.View.VISIBLE;
        int viewModelTeacherViewVISIBLEViewGONE = android.view.View.GONE;
        int viewModelStudentViewVISIBLEViewGONE = android.view.View.GONE;
        int viewModelVerifiedViewVISIBLEViewGONE = android.view.View.GONE;

        // 0x301 is bit 0 (nickName changed), bit 8 (new model) or bit 9 (full pass); the other
        // sections follow the same pattern with bits 1 to 7.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                // read viewModel.nickName
                viewModelNickName = viewModel.getNickName();
            }
            // Points observer slot 0 at the current LiveData, or drops it when the model or its
            // LiveData is null, so a replaced model's values stop marking this binding dirty.
            updateLiveDataRegistration(0, viewModelNickName);
            if (viewModelNickName != null) {
                viewModelNickNameGetValue = viewModelNickName.getValue();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                // read viewModel.loggedIn
                viewModelLoggedIn = viewModel.getLoggedIn();
            }
            updateLiveDataRegistration(1, viewModelLoggedIn);
            // safeUnbox turns a null Boolean into false, so an unset loggedIn shows the logged-out
            // state.
            boolean loggedIn = ViewDataBinding.safeUnbox(viewModelLoggedIn != null ? viewModelLoggedIn.getValue() : null);
            viewModelLoggedInViewVISIBLEViewGONE = loggedIn ? android.view.View.VISIBLE : android.view.View.GONE;
            // One flag drives two opposite visibilities: logged in shows the nickname and score,
            // logged out shows the button.
            viewModelLoggedInViewGONEViewVISIBLE = loggedIn ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                // read viewModel.teacher
                viewModelTeacher = viewModel.getTeacher();
            }
            updateLiveDataRegistration(2, viewModelTeacher);
            // Each role flag follows the same rule: only a value of true shows its label, and null
            // or false hides it.
            viewModelTeacherViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelTeacher != null ? viewModelTeacher.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            if (viewModel != null) {
                // read viewModel.student
                viewModelStudent = viewModel.getStudent();
            }
            updateLiveDataRegistration(3, viewModelStudent);
            viewModelStudentViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelStudent != null ? viewModelStudent.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            if (viewModel != null) {
                // read viewModel.verified
                viewModelVerified = viewModel.getVerified();
            }
            updateLiveDataRegistration(4, viewModelVerified);
            viewModelVerifiedViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelVerified != null ? viewModelVerified.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            if (viewModel != null) {
                // read viewModel.schoolName
                viewModelSchoolName = viewModel.getSchoolName();
            }
            updateLiveDataRegistration(5, viewModelSchoolName);
            // A null LiveData leaves the text null, so the view is cleared rather than keeping the
            // old model's value.
            if (viewModelSchoolName != null) {
                viewModelSchoolNameGetValue = viewModelSchoolName.getValue();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (viewModel != null) {
                // read viewModel.mobile
                viewModelMobile = viewModel.getMobile();
            }
            updateLiveDataRegistration(6, viewModelMobile);
            if (viewModelMobile != null) {
                viewModelMobileGetValue = viewModelMobile.getValue();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            if (viewModel != null) {
                // read viewModel.avatarUrl
                viewModelAvatarUrl = viewModel.getAvatarUrl();
            }
            updateLiveDataRegistration(7, viewModelAvatarUrl);
            if (viewModelAvatarUrl != null) {
                viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on a full pass (bit 9): the callbacks are final and look up mViewModel when
            // clicked, so a new model needs no new listeners.
            this.button.setOnClickListener(mCallback1);
            this.imageView1.setOnClickListener(mCallback2);
            this.textView1.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback7);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView14.setOnClickListener(mCallback9);
            this.mboundView15.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // All writes come after all reads and use the same mask as their read, so a nickName
            // change alone (0x1) touches only textView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.button.setVisibility(viewModelLoggedInViewGONEViewVISIBLE);
            this.textView1.setVisibility(viewModelLoggedInViewVISIBLEViewGONE);
            // tvScore is one of the id-only views, yet it still follows the logged-in flag here.
            this.tvScore.setVisibility(viewModelLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.textView4.setVisibility(viewModelTeacherViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.textView6.setVisibility(viewModelStudentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.tvVerifyStatus.setVisibility(viewModelVerifiedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelSchoolNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Runs for an avatarUrl change, a new model or a full pass; a null url is passed on to
            // loadImage as it is.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.imageView1, viewModelAvatarUrlGetValue, true, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time; with no model the click does nothing.
        cn.com.obdarix.ikebang.viewmodel.MyViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // The id is the one the listener was constructed with; an id outside 1 to 10 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // Only the login button's action takes no view argument.
                viewModel.openLogin();
                break;
            }
            // The avatar (2) and the nickname text (3) both call openProfile.
            case 2:
            case 3: {
                viewModel.openProfile(callbackArg_0);
                break;
            }
            case 4: {
                viewModel.openCertificates(callbackArg_0);
                break;
            }
            case 5: {
                viewModel.openMessages(callbackArg_0);
                break;
            }
            case 6: {
                // Row mboundView11 (id 6) calls runSafeLogin with the clicked view.
                viewModel.runSafeLogin(callbackArg_0);
                break;
            }
            case 7: {
                viewModel.openAccountPage(callbackArg_0);
                break;
            }
            case 8: {
                viewModel.openFaq(callbackArg_0);
                break;
            }
            case 9: {
                viewModel.openFeedback(callbackArg_0);
                break;
            }
            case 10: {
                viewModel.openSettings(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel.loggedIn
        flag 2 (0x4L): viewModel.teacher
        flag 3 (0x8L): viewModel.student
        flag 4 (0x10L): viewModel.verified
        flag 5 (0x20L): viewModel.schoolName
        flag 6 (0x40L): viewModel.mobile
        flag 7 (0x80L): viewModel.avatarUrl
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
