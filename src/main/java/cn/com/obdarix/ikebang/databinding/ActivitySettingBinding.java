/*
 * Declares the settings screen's view fields and its one binding variable, a SettingViewModel, as
 * the base for the generated implementation. The protected constructor stores the views its
 * subclass casts out of the bindings array. setViewModel is abstract so the subclass can mark its
 * dirty bit and rebind, and getViewModel returns the stored mViewModel.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final TitleBar titleBar;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;
    protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout, RelativeLayout headerLayout, TitleBar titleBar
        , TextView firstText, TextView secondText, TextView thirdText
        , TextView fourthText, TextView fifthText, TextView sixthText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
    /**
     * Implementations must store the model in mViewModel, since getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until setViewModel runs. While it is null, the subclass's bind pass and click callbacks
     * skip every view-model call.
     */
    @Nullable
    protected SettingViewModel mViewModel;
}
