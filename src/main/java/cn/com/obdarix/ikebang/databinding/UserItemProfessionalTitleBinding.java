/*
 * Abstract binding base for a professional-title list item, storing the ProfessionalTitleDataModel
 * that its implementation reads when binding.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel;

public abstract class UserItemProfessionalTitleBinding extends ViewDataBinding {


    protected ProfessionalTitleDataModel mDataModel;

    protected UserItemProfessionalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
);
    }
}
