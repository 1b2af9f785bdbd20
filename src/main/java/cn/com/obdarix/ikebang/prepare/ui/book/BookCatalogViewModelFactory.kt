/*
 * Creates the BookCatalogViewModel for the given book id, whatever modelClass asks for.
 */
package cn.com.obdarix.ikebang.prepare.ui.book

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BookCatalogViewModelFactory(private val bookId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = BookCatalogViewModel(bookId) as T
}
