/*
 * Declares the certificate screen's view fields and its one binding variable, a
 * TakeCertificateViewModel, as the base for the generated implementation. The subclass casts views
 * out of its bindings array and passes them to the protected constructor in parameter order, so
 * that order and those casts must stay in step. setViewModel is abstract so the subclass can flag
 * a rebind, and getViewModel returns mViewModel as stored.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.title.TitleBar;
import cn.com.obdarix.ikebang.viewmodel.TakeCertificateViewModel;

public abstract class ActivityTakeCertificateBinding extends ViewDataBinding {

    public final EditText inputFieldOne;

    public final EditText inputFieldTwo;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ImageView imageFive;

    public final ImageView imageSix;

    public final TitleBar titleBar;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;
    /**
     * Each argument is stored once in a final field. localFieldCount goes to ViewDataBinding as
     * the number of observed slots, which the subclass sets to 5.
     */
    protected ActivityTakeCertificateBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputFieldOne, EditText inputFieldTwo, ImageView imageOne
        , ImageView imageTwo, ImageView imageThree, ImageView imageFour
        , ImageView imageFive, ImageView imageSix, TitleBar titleBar
        , TextView textOne, TextView textTwo, TextView textThree
        , TextView textFour, TextView textFive, TextView textSix
        , TextView textSeven, TextView textEight) {
        super(bindingComponent, root, localFieldCount);
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.titleBar = titleBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
    /**
     * Must store the model in mViewModel, the field that getViewModel, the subclass's bind pass
     * and its text watchers read.
     */
    public abstract void setViewModel(@Nullable TakeCertificateViewModel viewModel);

    @Nullable
    public TakeCertificateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until setViewModel runs. While it is null, the subclass binds null values and its text
     * watchers write nothing back.
     */
    @Nullable
    protected TakeCertificateViewModel mViewModel;
}
