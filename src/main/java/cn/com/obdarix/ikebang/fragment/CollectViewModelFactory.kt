/*
 * Builds a CollectItemsViewModel for the type given at construction; modelClass is not consulted,
 * so the factory answers only requests for that ViewModel.
 */
package cn.com.obdarix.ikebang.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.obdarix.ikebang.viewmodel.CollectItemsViewModel

/**
 * Builds a CollectItemsViewModel for one favourites tab type.
 */
class CollectViewModelFactory(private val type: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = CollectItemsViewModel(type) as T
}
