/*
 * Builds every requested view model as a TeachSelectViewModel from the given subject id and grade
 * ids, whatever class is asked for; both may be null.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ModelFactory(private val subjectId: String?, private val gradeIds: ArrayList<String>?) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = TeachSelectViewModel(subjectId, gradeIds) as T
}
