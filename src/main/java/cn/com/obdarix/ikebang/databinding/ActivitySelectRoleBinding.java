/*
 * Holds the role-selection layout's views as public final fields, set once by the protected
 * constructor from the array its subclass builds; no binding variable is declared, so nothing else
 * is stored.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectRoleBinding extends ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ConstraintLayout rootLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;
    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * binding tracks; the subclass passes 0.
     */
    protected ActivitySelectRoleBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstImage, ImageView secondImage, ImageView thirdImage
        , ImageView fourthImage, ConstraintLayout rootLayout, TextView firstLabel
        , TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
