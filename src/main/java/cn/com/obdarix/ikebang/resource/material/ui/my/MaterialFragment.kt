/*
 * Inflates a data-bound layout, gets a fragment-scoped MyMaterialViewModel, watches its network
 * state and shows a toast for failed API calls, then hands the ViewModel to the layout.
 * onCreateView must inflate first, because bindViewModel works on the lateinit binding it
 * receives.
 */
package cn.com.obdarix.ikebang.resource.material.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.MaterialFragmentBinding
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.toast.IKBToast

/**
 * 我的发布Fragment
 */
class MaterialFragment: BaseFragment(){

    /**
     * Set in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: MaterialFragmentBinding

    /**
     * The binding's lifecycle owner is the fragment itself, while the observer below is tied to
     * the view; ViewModelProviders.of(this) keeps the ViewModel scoped to the fragment.
     */
    fun bindViewModel(binding: MaterialFragmentBinding) {
        binding.lifecycleOwner = this
        val myMaterialViewModel = ViewModelProviders.of(this).get(MyMaterialViewModel::class.java)
        // The fragment's view is the lifecycle owner here, so the observer is removed with the view.
        myMaterialViewModel.networkState.observe(viewLifecycleOwner, Observer<NetworkState> { t->
            t?.let {
                when{
                    // Only a FAILED state whose throwable is an ApiException can show a message;
                    // other statuses and throwable types are ignored.
                    it.status== Status.FAILED -> {
                        (it.throwable as? ApiException)?.let { error->
                            if(error.code==5){
                                // error code 5 shows no toast
                            }else{
                                // A null message or a detached fragment (activity null) shows
                                // nothing.
                                error.message?.let {
                                    activity?.let { context ->
                                        IKBToast.show(context,it.toString())
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        binding.viewModel = myMaterialViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.material_fragment, container, false)
        bindViewModel ( binding )
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
