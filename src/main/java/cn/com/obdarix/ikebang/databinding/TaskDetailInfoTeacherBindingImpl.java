/*
 * Binds a Teacher to an avatar image and a name text inside a ConstraintLayout. setTeacher stores
 * the object, sets bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. When either bit is
 * set, executeBindings reads the header URL and the name-and-role text. The URL goes to the
 * project's loadImage adapter and the text to the standard text adapter; a null Teacher sends null
 * to both.
 */
package cn.com.obdarix.ikebang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskDetailInfoTeacherBindingImpl extends TaskDetailInfoTeacherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TaskDetailInfoTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 avatar, 2 name; they are passed to the base constructor in
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TaskDetailInfoTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so changes inside the Teacher object show only after
        // setTeacher or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and is part of the 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 2 is the teacher; any other id returns false.
        boolean variableSet = true;
        // 2: teacher
        if (2 == variableId) {
            setTeacher((cn.com.obdarix.ikebang.gauge.data.model.Teacher) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeacher(cn.com.obdarix.ikebang.gauge.data.model.Teacher Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherAndPortraitNameAndRole = null;
        java.lang.String teacherAndPortraitPortrait = null;
        cn.com.obdarix.ikebang.gauge.data.model.Teacher teacher = mTeacher;

        // 0x3 means a new teacher or a full invalidate; both strings stay null when the teacher is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teacher != null) {
                    // read teacher.portrait
                    teacherAndPortraitPortrait = teacher.getHeaderUrl();
                    // read teacher.nameAndRole
                    teacherAndPortraitNameAndRole = teacher.getNameAndRole();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Besides the URL, true and null are passed as the adapter's two remaining arguments.
            cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.ViewBindingKt.loadImage(this.avatarView, teacherAndPortraitPortrait, (java.lang.Boolean) true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, teacherAndPortraitNameAndRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
