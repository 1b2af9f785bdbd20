/*
 * Connects a certificate detail screen's views to a CertificateDetailViewModel, whose seven
 * LiveData values fill a name, an ID number, a description, a status label with colors, an icon
 * image and an included loading layout. Each setter, LiveData change and full invalidation sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then copies and clears the bits,
 * rereads only the LiveData whose masks match, and re-registers observers on them. After that it
 * pushes the values into the views and flushes the nested loading binding. All flag reads and
 * writes happen under the object's own lock.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.com.obdarix.ikebang.R;
import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt;
import cn.com.obdarix.ikebang.utils.CertificateColorUtilKt;

public class ActivityCertificateDetailBindingImpl extends ActivityCertificateDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots match the size of the bindings array built in the constructor; the included
        // support_include_loading layout is attached under slot 0, the root, and its binding lands
        // in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"support_include_loading"},
                new int[]{6},
                new int[]{R.layout.support_include_loading});
        // Views mapped here by id only (slots 7 to 14) are held so the base class can expose them,
        // but no expression in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.certificateImageView, 8);
        sViewsWithIds.put(R.id.nameLabel, 9);
        sViewsWithIds.put(R.id.shadowImageView, 10);
        sViewsWithIds.put(R.id.certificateLabel, 11);
        sViewsWithIds.put(R.id.shadowImageView2, 12);
        sViewsWithIds.put(R.id.numberLabel, 13);
        sViewsWithIds.put(R.id.moreInfoImageView, 14);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Nested binding for the included loading layout; its invalidation, pending state, lifecycle
     * owner and execution are all forwarded from this binding.
     */
    private final SupportIncludeLoadingBinding mboundView6;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ActivityCertificateDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 15-slot array using the
        // include and id tables above, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, which are the LiveData registration ids
        // 0 to 6 used in executeBindings; the following arguments are the base class's public
        // views in its parameter order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (cn.com.obdarix.ikebang.support.title.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Tags that mark bound views for mapBindings are cleared once the views have been
        // captured.
        this.certificateTypeIconImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.certificateStatusTextView.setTag(null);
        this.teachDescTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so views are filled as soon as a view model is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x100, so
                // this one bit forces every read and write on the next pass.
                mDirtyFlags = 0x100L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included loading binding counts as pending here too.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, as the view model; any other id returns false so the
        // caller knows it was not taken.
        if (3 == variableId) {
            setViewModel((cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of all seven LiveData masks, so swapping the view model rereads and
            // re-registers every LiveData on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested loading binding observe its own LiveData with the
        // same lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the id under which executeBindings registered a LiveData, not the
        // handler's name: case 0 is viewModel.teachDesc, 1 idNumber, 2 statusText, 3 pictureUrl, 4
        // certificateStatus, 5 loading and 6 name, each setting the bit of matching position.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNameData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeImageData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeColorData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeLoadingFlagData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDescriptionData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.LiveData<java.lang.String> TitleData, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other id is ignored and false
        // tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(androidx.lifecycle.LiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameData(androidx.lifecycle.LiveData<java.lang.String> NameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageData(androidx.lifecycle.LiveData<java.lang.String> ImageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorData(androidx.lifecycle.LiveData<java.lang.Integer> ColorData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlagData(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingFlagData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionData(androidx.lifecycle.LiveData<java.lang.String> DescriptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> teachDescData = null;
        java.lang.String teachDescDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> idNumberData = null;
        java.lang.String idNumberDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> statusTextData = null;
        java.lang.String statusTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ImageData = null;
        java.lang.String ImageDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ColorData = null;
        int certificateStatus = 0;
        int backgroundColor = 0;
        int textColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> LoadingFlagData = null;
        java.lang.Boolean LoadingFlagDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> nameData = null;
        java.lang.String nameDataGetValue = null;
        cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel viewModel = mViewModel;

        // 0x1ff covers all nine flags; if none is set, no LiveData is read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is teachDesc (0x1) plus viewModel (0x80) plus invalidateAll (0x100); for
            // example a teachDesc change alone gives 0x1 & 0x181 = 0x1, so only this block and its
            // matching write below run.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teachDesc
                    teachDescData = viewModel.getTeachDesc();
                }
                // Moves the observer for id 0 onto the current LiveData, dropping the one on a
                // previous view model's LiveData; with a null view model, null is passed and
                // nothing stays observed under this id.
                updateLiveDataRegistration(0, teachDescData);

                if (teachDescData != null) {
                    teachDescDataGetValue = teachDescData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idNumber
                    idNumberData = viewModel.getIdNumber();
                }
                updateLiveDataRegistration(1, idNumberData);

                if (idNumberData != null) {
                    idNumberDataGetValue = idNumberData.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    statusTextData = viewModel.getStatusText();
                }
                updateLiveDataRegistration(2, statusTextData);

                if (statusTextData != null) {
                    statusTextDataGetValue = statusTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pictureUrl
                    ImageData = viewModel.getPictureUrl();
                }
                updateLiveDataRegistration(3, ImageData);

                if (ImageData != null) {
                    ImageDataGetValue = ImageData.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.certificateStatus
                    ColorData = viewModel.getCertificateStatus();
                }
                updateLiveDataRegistration(4, ColorData);

                // safeUnbox turns a missing LiveData or a null value into 0, so the colors below
                // are then looked up for status 0.
                certificateStatus = ViewDataBinding.safeUnbox(ColorData != null ? ColorData.getValue() : null);
                // background and text colors derived from the certificate status
                backgroundColor = CertificateColorUtilKt.getCertificateStateBgColor(this.certificateStatusTextView.getContext(), certificateStatus);
                textColor = CertificateColorUtilKt.getCertificateStateColor(this.certificateStatusTextView.getContext(), certificateStatus);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    LoadingFlagData = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, LoadingFlagData);

                if (LoadingFlagData != null) {
                    LoadingFlagDataGetValue = LoadingFlagData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    nameData = viewModel.getName();
                }
                updateLiveDataRegistration(6, nameData);

                if (nameData != null) {
                    nameDataGetValue = nameData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Runs whenever pictureUrl or the view model changes, even with a null URL; the false
            // flag and the fixed integer are passed to loadImage unchanged.
            ViewBindingKt.loadImage(this.certificateTypeIconImageView, ImageDataGetValue, false, Integer.valueOf(2131231310));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The possibly null Boolean is handed as is to the nested binding, which only applies
            // it when its own bindings run at the end of this method.
            this.mboundView6.setLoading(LoadingFlagDataGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nameDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, idNumberDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The color int is wrapped as a ColorDrawable for the background, and the text color
            // is set from the same status.
            ViewBindingAdapter.setBackground(this.certificateStatusTextView, Converters.convertColorToDrawable(backgroundColor));
            this.certificateStatusTextView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Status text has its own flag (0x4), separate from the color flag (0x10), so changing
            // the text does not recompute the colors and changing the status does not reset the
            // text.
            TextViewBindingAdapter.setText(this.certificateStatusTextView, statusTextDataGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.teachDescTextView, teachDescDataGetValue);
        }
        // The nested loading binding is flushed after this one's writes, which includes the
        // setLoading value set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teachDesc
        flag 1 (0x2L): viewModel.idNumber
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.pictureUrl
        flag 4 (0x10L): viewModel.certificateStatus
        flag 5 (0x20L): viewModel.loadingFlag
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
