/*
 * Gives ViewModelProvider a SearchResultViewModel built with the stored Application and PageBean;
 * modelClass is ignored, so only that class may be requested.
 */
package cn.com.obdarix.ikebang.search.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchResultViewModelFactory(private val application: Application, private val pageBean: SearchResultViewModel.PageBean) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = SearchResultViewModel(application, pageBean) as T
}
