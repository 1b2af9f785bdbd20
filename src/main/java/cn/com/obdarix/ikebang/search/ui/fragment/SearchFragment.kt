/*
 * Inflates the search page's binding and attaches a fragment-scoped SearchViewModel. It opens
 * SearchResultActivity when the search container is tapped and shows the ViewModel's error
 * messages as toasts.
 */
package cn.com.obdarix.ikebang.search.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.FragmentSearchBinding
import cn.com.obdarix.ikebang.search.ui.activity.SearchResultActivity
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchViewModel
import cn.com.obdarix.ikebang.support.toast.IKBToast
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 首页搜索标签：搜索框和按学段分组的教材
 */
@Route(path = "/main/search")
class SearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentSearchBinding>(inflater, R.layout.fragment_search, container, false)
        val viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        binding.setViewModel(viewModel)
        // Ties the layout's LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.container.setOnClickListener {
            startActivity(Intent(activity, SearchResultActivity::class.java))
        }
        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not add a second one; null messages are skipped.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { IKBToast.show(activity, it) }
        })
        return binding.root
    }
}
