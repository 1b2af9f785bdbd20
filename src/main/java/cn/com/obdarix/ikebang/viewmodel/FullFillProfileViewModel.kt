/*
 * Backs the profile-completion form by exposing the logged-in user's nickname, portrait, school
 * name and a joined list of taught subjects as LiveData, and derives form validity from them.
 * Validity sources are wired once in init, based on the user type present at that moment. Click
 * handlers open school selection and a router path.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.view.View
import cn.com.obdarix.ikebang.activity.startChooseSchoolActivity
import cn.com.obdarix.ikebang.router.leaf.openLeafPath
import cn.com.obdarix.ikebang.teachsubject.inject.Inject

class FullFillProfileViewModel: ViewModel() {

    val formValid = MediatorLiveData<Boolean>()

    val subjects: LiveData<String>

    lateinit var name: LiveData<String>

    lateinit var headPortrait: LiveData<String>

    lateinit var userSchoolInfo: LiveData<String>

    init {
        // For subjects A and B the text is "A、B", and an empty list yields an empty string.
        subjects = Transformations.map(Inject.teachSubjectDataSource().subjectsWithGrade()) {
            if (it.isNotEmpty()) {
                it.joinToString(separator = "、") { it.subject.name }
            } else {
                ""
            }
        }

        // The user type is read from data.value just once, so a user not yet loaded falls into the
        // school-only branch.
        val data = cn.com.obdarix.ikebang.inject.Inject.userDataSource().loginUser()
        name = Transformations.map(data) { it?.nickname }
        headPortrait = Transformations.map(data) { it?.portrait }
        userSchoolInfo =
            Transformations.map(data) { it?.schoolName }

        // Users of type 1 must fill in both school and subjects; others only the school
        if (data.value?.userType == 1) {
            // Each source re-checks the other field's current value, so the result is true only
            // once both are non-empty, and null or empty on either side gives false.
            formValid.addSource(userSchoolInfo) {
                formValid.a(it?.run { it.isNotEmpty() && subjects.value?.run{this.isNotEmpty()} ?: false } ?: false)
            }
            formValid.addSource(subjects) {
                formValid.a(it?.run { it.isNotEmpty() && userSchoolInfo.value?.run{this.isNotEmpty()} ?: false } ?: false)
            }
        } else {
            formValid.addSource(userSchoolInfo) { formValid.a(it?.run { it.isNotEmpty() } ?: false) }
        }
    }

    fun onChooseSchool(view: View) {
        view.context.startChooseSchoolActivity()
    }

    fun onOpenRouterPath(view: View) {
        openLeafPath()
    }

}
