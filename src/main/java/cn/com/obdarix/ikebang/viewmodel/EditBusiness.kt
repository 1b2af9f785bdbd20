/*
 * Contract for one editable text field: its title, hint, bound text, length limit and how to save
 * it.
 */
package cn.com.obdarix.ikebang.viewmodel

import androidx.lifecycle.MutableLiveData

abstract class EditBusiness(success: () -> Unit) {
    abstract fun getTitle(): String
    abstract fun getHint(): String
    abstract fun getText(): MutableLiveData<String>
    abstract fun save()
    abstract fun getMaxLength(): Int
}
