/*
 * Shows the design list through data binding. onCreateView inflates the layout, then bindViewModel
 * attaches MyDesignViewModel and watches its network state so that API failures appear as toasts.
 */
package cn.com.obdarix.ikebang.resource.design.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.DesignFragmentBinding
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.toast.IKBToast

class DesignFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: DesignFragmentBinding
    
    fun bindViewModel(binding: DesignFragmentBinding) {
        binding.lifecycleOwner = this
        // ViewModelProviders keyed on the fragment returns the same MyDesignViewModel when the
        // view is recreated.
        val viewModel = ViewModelProviders.of(this).get(MyDesignViewModel::class.java)
        // The fragment's view is the lifecycle owner here, so the observer is removed with the view.
        viewModel.networkState.observe(viewLifecycleOwner, Observer<NetworkState> {
            // Only failures that carry an ApiException are shown; other statuses and other error
            // types pass silently.
            if (it?.status == Status.FAILED && it.throwable is ApiException) {
                // A failure with a null message ends the observer without a toast.
                val message = (it.throwable as ApiException).message ?: return@Observer
                // Error code 5 is not shown to the user
                if ((it.throwable as ApiException).code == 5) {
                    return@Observer
                }
                // No toast is shown once the fragment is no longer attached to an activity.
                activity?.let { activity ->
                    IKBToast.show(activity, message.toString())
                }
            }
        })
        binding.viewModel = viewModel

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.design_fragment, container, false)
        bindViewModel(binding)
        return binding.root
    }

}
