/*
 * Creates an EditTextViewModel from the type, application and intent, and returns it whatever
 * class is requested, so this factory backs only that model.
 */
package cn.com.obdarix.ikebang.activity

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.obdarix.ikebang.viewmodel.EditTextViewModel

/**
 * Builds the EditTextViewModel for the business type the screen was opened with.
 */
class EditViewModelFactory(private val application: Application, private val type: Int, private val intent: Intent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = EditTextViewModel(type, application, intent) as T
}
