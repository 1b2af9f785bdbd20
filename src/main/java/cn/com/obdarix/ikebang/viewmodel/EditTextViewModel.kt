/*
 * Screen model for a single-field editor that forwards title, hint, text, length limit and save to
 * an EditBusiness chosen by type. Each business gets a callback that fires finishEvent, and title
 * and hint are read once at construction.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent

class EditTextViewModel(type: Int, application: Application, intent: Intent) :
    AndroidViewModel(application) {

    // 1 编辑姓名，其余编辑学校
    private val business: EditBusiness = if (type == 1) {
        NameEditBusiness(application) {
            finishEvent.call()
        }
    } else {
        SchoolEditBusiness(application, intent){
            finishEvent.call()
        }
    }

    val title: String = business.getTitle()

    val hint: String = business.getHint()

    var finishEvent = SingleLiveEvent<Void>()

    fun getText(): MutableLiveData<String> = business.getText()

    fun getMaxLength(): Int = business.getMaxLength()

    fun save() {
        business.save()
    }
}
