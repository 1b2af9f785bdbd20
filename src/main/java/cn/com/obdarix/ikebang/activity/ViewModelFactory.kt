/*
 * Returns a CertificateDetailViewModel built with the given context for any requested class; the
 * cast is unchecked, so pair it only with that model.
 */
package cn.com.obdarix.ikebang.activity

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.obdarix.ikebang.viewmodel.CertificateDetailViewModel

/**
 * Builds the CertificateDetailViewModel with the context it resolves its status texts from.
 */
class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = CertificateDetailViewModel(context) as T
}
