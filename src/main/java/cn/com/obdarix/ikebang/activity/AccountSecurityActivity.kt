/*
 * Shows the account-security screen bound to an AccountSecurityViewModel, with the back icon
 * finishing the activity and every message the model posts shown as a toast.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityAccountSecurityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.viewmodel.AccountSecurityViewModel
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 账号与安全: phone, password, third-party bindings and account deletion.
 */
@Route(path = "/account/security")
class AccountSecurityActivity : BaseActivity() {

    /**
     * Assigned in onCreate from DataBindingUtil; touching it before then throws.
     */
    lateinit var binding: ActivityAccountSecurityBinding

    /**
     * Created on first use through ViewModelProviders, so the same model instance survives
     * configuration changes of this activity.
     */
    private val viewModel: AccountSecurityViewModel by lazy {
        ViewModelProviders.of(this).get(AccountSecurityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security)
        // Set before the model is bound so LiveData used in the layout's expressions is observed
        // with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.titleBar.setLeftIconClickListener {
            finish()
        }
        viewModel.getMessage().observe(this, Observer {
            // A null message is passed on as an empty string.
            IKBToast.show(this, it ?: "")
        })
    }
}
