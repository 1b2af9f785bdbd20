/*
 * Holds five text views of a points list item, together with the PointsDetail item and the
 * PointsDetailViewModel that a concrete binding reads. The views are fixed at construction, and
 * the two data fields start out null.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.points.data.model.PointsDetail;
import cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel;

public abstract class PointsItemBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    protected PointsDetail mItem;
    protected PointsDetailViewModel mViewModel;

    protected PointsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
    ) {
        // The view fields are assigned only after the base constructor, which receives the number
        // of local fields that the concrete binding observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
