/*
 * Shows the current user's designs through a data-bound list. The screen sets the layout, wires
 * the title bar's back action, observes the view model's network state to toast API errors, and
 * then binds the view model. The view model is scoped to this activity, so it is reused rather
 * than rebuilt across configuration changes.
 */
package cn.com.obdarix.ikebang.design.ui.my

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.DesignActivityMyBinding
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.activity.ActivityBase
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast

class MyDesignActivity : ActivityBase() {

    lateinit var binding : DesignActivityMyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.design_activity_my)

        findViewById<TitleBar>(R.id.titleBar).apply {
            leftClickListener = { finish() }
        }

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this


        val viewModel = ViewModelProviders.of(this).get(MyDesignViewModel::class.java)

        // Only failures carrying an ApiException reach a toast; other errors, loading and success
        // states pass silently, as does an error with a null message.
        viewModel.networkState.observe(this, object : Observer<NetworkState> {
            override fun onChanged(t: NetworkState?) {
                if (t?.status == Status.FAILED && t.error is ApiException) {
                    val e = t.error as ApiException
                    // 错误码 5 不弹提示
                    if (e.code == 5){
                        return
                    }
                    e.message?.let {
                        IKBToast.showToast(this@MyDesignActivity, it.toString())
                    }
                }
            }
        })


        // Binding is set after the observer is registered, so a failure the first load emits is
        // already watched.
        binding.viewModel = viewModel

    }

}
