/*
 * Abstract binding for a search-history screen. It holds two containers, two tag flow layouts
 * named for saved history and hot words, and a clear button found in the layout, along with the
 * SearchHistoryViewModel given to setViewModel. Subclasses implement setViewModel and the binding
 * logic, and no getter for the view model is declared here.
 */
package cn.com.obdarix.ikebang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchHistoryViewModel;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
    protected SearchHistoryViewModel mViewModel;

    public final LinearLayout clearContainer;
    public final TextView clearButton;
    public final TagFlowLayout historyFlow;
    public final LinearLayout historyContainer;
    public final TagFlowLayout hotFlow;

    protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout historyContainer, LinearLayout clearContainer, TagFlowLayout historyFlow,
            TagFlowLayout hotFlow, TextView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyContainer = historyContainer;
        this.clearContainer = clearContainer;
        this.historyFlow = historyFlow;
        this.hotFlow = hotFlow;
        this.clearButton = clearButton;
    }
    public abstract void setViewModel(SearchHistoryViewModel viewModel);

}
