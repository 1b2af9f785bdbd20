package cn.com.obdarix.ikebang.teachsubject.ui.detail

import cn.com.obdarix.ikebang.router.leaf.openAddSubjectWithGrades
import cn.com.obdarix.ikebang.teachsubject.data.model.SubjectWithGradeModel

class TeachSelectedItemViewModel(
        private val data: SubjectWithGradeModel,
        private val longPress: (SubjectWithGradeModel) -> Unit
) {

    val subjectName: String;
    val grades: String;

    init {
        subjectName = data.subject.name
        // Names are joined with a bare comma, so grades named A and B give "A,B".
        grades = data.grads.joinToString(separator = ",") {
            it.name
        }
    }

    fun openSubject() {
        openAddSubjectWithGrades(data.subject.id, data.grads.map { it.id })
    }

    /**
     * Returning true consumes the long press.
     */
    fun onLongPress(): Boolean {
        longPress(data)
        return true
    }

}
