/*
 * Wraps a book for a list item, and its click handler opens that book's detail screen by id.
 */
package cn.com.obdarix.ikebang.resource.material.ui.prepare

import android.view.View

import cn.com.obdarix.ikebang.prepare.data.model.BookDataModel
import cn.com.obdarix.ikebang.router.leaf.openBookDetail

class BooksItemModel (val model: BookDataModel){
    fun openBook( view : View ){
        openBookDetail(model.bookId!!)
    }
}
