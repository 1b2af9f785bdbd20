/*
 * Wraps one book for a list item, and a click opens that book's detail by its id.
 */
package cn.com.obdarix.ikebang.material.ui.prepare

import android.view.View

import cn.com.obdarix.ikebang.prepare.data.model.BookDataModel
import cn.com.obdarix.ikebang.router.leaf.openBookDetail

class BooksItemModel(val book: BookDataModel) {

    fun openDetail(view: View) {
        openBookDetail(book.id)
    }
}
