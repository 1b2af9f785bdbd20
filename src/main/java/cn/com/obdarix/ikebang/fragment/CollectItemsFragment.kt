/*
 * Shows one list of collected items, picked by an integer kind passed through the fragment
 * arguments. newInstance stores the kind under "TYPE", onCreate reads it back, and onCreateView
 * hands it to a view model factory, binds the resulting view model to the layout and gives the
 * list a vertical layout. The kind must be in place before onCreateView runs, because it is read
 * only when the view model is created.
 */
package cn.com.obdarix.ikebang.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.CollectFragmentItemBinding
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.viewmodel.CollectItemsViewModel

/**
 * 我的收藏页面可复用lineItems
 */
class CollectItemsFragment : BaseFragment() {

    /**
     * Starts at 0 and is replaced only when arguments exist, so a fragment built without
     * newInstance lists kind 0.
     */
    private var type: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("TYPE")
        }
    }

    override fun onCreateView(
       inflater: LayoutInflater, container: ViewGroup?,
       savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<CollectFragmentItemBinding>(inflater, R.layout.collect_fragment_item,container,false)
        binding.lifecycleOwner = this

        // The !! cannot throw here: the field starts at 0 and getInt always returns an Int.
        val factory = CollectViewModelFactory(type!!)

        // Scoped to this fragment, so each instance keeps its own view model, and the factory's
        // kind is used only when no view model exists yet.
        val viewModel = ViewModelProviders.of(this,factory).get(CollectItemsViewModel::class.java)
        viewModel.apply {
            // Observing with the view lifecycle removes the observer when the view is destroyed,
            // so a recreated view does not stack observers.
            networkState.observe(viewLifecycleOwner, Observer<NetworkState> { state ->
                if (state?.status == Status.FAILED && state.throwable is ApiException) {
                    val error = state.throwable as ApiException
                    // An API failure with code 5 leaves the observer at this point.
                    if (error.code == 5) {
                        return@Observer
                    }
                    error.message
                }
            })
        }
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * The only place the "TYPE" argument is written, so creating the fragment through here is
         * what selects the list kind.
         */
        fun newInstance(type:Int) =
            CollectItemsFragment().apply {
                arguments = Bundle().apply {
                    putInt("TYPE", type)
                }
            }
    }
}
