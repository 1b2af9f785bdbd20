/*
 * Shows search history and hot words through SearchHistoryViewModel, and passes each selected word
 * to the host activity.
 */
package cn.com.obdarix.ikebang.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.FragmentSearchHistoryBinding
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchHistoryViewModel

/**
 * 搜索历史和热词
 */
class SearchHistoryFragment : Fragment() {

    /**
     * The host activity implements this to receive selected words; a host that does not implement
     * it never receives them.
     */
    interface OnSearchKeySelectedListener {
        fun onSearchKeySelected(searchKey: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentSearchHistoryBinding>(inflater, R.layout.fragment_search_history, container, false)
        val viewModel = ViewModelProviders.of(this).get(SearchHistoryViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Null values are ignored, and the observer is tied to the view, so it goes away with it.
        viewModel.selectedWord.observe(viewLifecycleOwner, Observer {
            it?.let { (activity as? OnSearchKeySelectedListener)?.onSearchKeySelected(it) }
        })
        return binding.root
    }
}
