/*
 * Shows the user's own materials list by binding its layout to a MyMaterialViewModel and turning
 * failed network states into toasts. onCreate sets up the binding, the back action and the state
 * observer, and only then hands the view model to the layout.
 */
package cn.com.obdarix.ikebang.material.ui.my

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.MaterialActivityMyBinding
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.activity.ActivityBase
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast

class MyMaterialActivity : ActivityBase() {

    lateinit var binding: MaterialActivityMyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.material_activity_my)

        findViewById<TitleBar>(R.id.titleBar).setOnBackClick {
            finish()
        }

        // This lets LiveData read by the layout's bindings update along with this activity's
        // lifecycle.
        binding.setLifecycleOwner(this)
        // The view model is scoped to this activity, so the same instance comes back after a
        // configuration change.
        val viewModel = ViewModelProviders.of(this).get(MyMaterialViewModel::class.java)
        viewModel.networkState.observe(this, Observer {
            it?.let { state ->
                if (state.status == Status.FAILED) {
                    // Only ApiException errors produce a toast; other failures and states that are
                    // not FAILED are ignored here.
                    when (state.error) {
                        is ApiException -> {
                            val apiException = state.error as ApiException

                            // Errors with code 5 are not shown to the user
                            if (apiException.code == 5) {
                                // This leaves only this one observer call, and later state changes
                                // are still delivered.
                                return@Observer
                            }

                            apiException.message?.let { message ->
                                IKBToast.show(this, message.toString())
                            }
                        }
                    }
                }
            }
        })

        binding.viewModel = viewModel
    }
}
