/*
 * Shows a certificate's details through a data-bound CertificateDetailViewModel and reacts to its
 * certificate status. Each status value sets the status text's gravity and the title bar's right
 * text, and that text in turn decides whether tapping it opens the take-certificate flow.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityCertificateDetailBinding
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel

class CertificateDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityCertificateDetailBinding>(this,R.layout.activity_certificate_detail)
        // Lets LiveData-backed expressions in the layout refresh while this activity is active.
        binding.lifecycleOwner = this
        val viewModel = ViewModelProviders.of(this,ViewModelFactory(applicationContext)).get(CertificateDetailViewModel::class.java)
        viewModel.getCertificateStatus().observe(this, Observer {
            // Only status 2 centres the text; null and every other value align it vertically.
            if (it==null || it!=2){
                binding.certificateStatusTextView.gravity = Gravity.CENTER_VERTICAL
            }else{
                binding.certificateStatusTextView.gravity = Gravity.CENTER
            }
            // Only status 3 gets a right-hand label; every other status, null included, clears it
            // to an empty string.
            binding.titleBar.rightText = when(it){
                3-> getString(2131755485)
                else-> ""
            }
        })
        binding.viewModel = viewModel
        binding.titleBar.setLeftIconClickListener {
            finish()
        }
        binding.titleBar.setRightTextClickListener {
            // The click handler checks the label it shows, so openTakeCertificate is reached only
            // while the status is 3.
            when(binding.titleBar.rightText.isNullOrEmpty()){
                false -> WithData(binding.viewModel?.openTakeCertificate(it.context))
                true -> Otherwise
            }
        }
    }
}
