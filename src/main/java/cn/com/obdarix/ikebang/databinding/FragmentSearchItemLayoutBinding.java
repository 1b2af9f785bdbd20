/*
 * Abstract binding for one search result row: it holds the single TextView that shows the row and
 * the SearchItemModel bound to it; subclasses supply the binding logic.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.search.data.model.SearchItemModel;

public abstract class FragmentSearchItemLayoutBinding extends ViewDataBinding {
    protected SearchItemModel mItem;

    public final TextView nameView;

    protected FragmentSearchItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
