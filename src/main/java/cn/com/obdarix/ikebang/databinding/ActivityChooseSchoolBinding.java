/*
 * Abstract base for the choose-school screen's binding: it holds the public references to the side
 * bar, title bar, empty view, school list, selected-text label and included loading binding, plus
 * the ChooseSchoolViewModel that a subclass stores through setViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBinding;
import cn.com.obdarix.ikebang.support.letterindex.support.AZSideBarView;
import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.ChooseSchoolViewModel;

public abstract class ActivityChooseSchoolBinding extends ViewDataBinding {

    public final AZSideBarView sideBar;

    public final TitleBar titleBar;

    public final View emptyView;

    public final SupportIncludeLoadingBinding loadingBinding;

    public final RecyclerView schoolList;

    public final TextView selectedText;

    protected ChooseSchoolViewModel mViewModel;

    protected ActivityChooseSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AZSideBarView sideBar, TitleBar titleBar, View emptyView,
        SupportIncludeLoadingBinding loadingBinding, RecyclerView schoolList,
        TextView selectedText) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.sideBar = sideBar;
        this.titleBar = titleBar;
        this.emptyView = emptyView;
        this.loadingBinding = loadingBinding;
        // Registering the included binding as contained ties it to this binding, so it is rebound
        // and cleared along with its parent.
        setContainedBinding(this.loadingBinding);
        this.schoolList = schoolList;
        this.selectedText = selectedText;
    }

    public abstract void setViewModel(ChooseSchoolViewModel viewModel);

    /**
     * Returns whatever the subclass's setViewModel last stored, or null before any call.
     */
    public ChooseSchoolViewModel getViewModel() {
        return mViewModel;
    }

}
