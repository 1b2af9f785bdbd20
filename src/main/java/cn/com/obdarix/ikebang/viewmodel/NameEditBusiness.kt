/*
 * Gives the EditBusiness base what it needs to edit the nickname. It supplies the text LiveData
 * seeded with the current nickname, one string used as both hint and title, and a 12-character
 * limit. save sends the new name; success runs only after the update completes, and a failure only
 * shows a toast.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.toast.IKBToast

// 修改UserName逻辑放在一起
class NameEditBusiness(val context: Context, val success: () -> Unit) : EditBusiness(success) {

    /**
     * Created on first access from the nickname at that moment; later changes to the user LiveData
     * do not refresh it.
     */
    val content: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            this.value = Inject.userDataSource.getUserLiveData().value?.nickname
        }
    }

    override fun getText(): MutableLiveData<String> {
        return content
    }

    override fun getHint(): String {
        return context.getString(R.string.my_account_nickname)
    }

    override fun getTitle(): String {
        return context.getString(R.string.my_account_nickname)
    }

    override fun save() {
        val text = content.value
        val isEmpty = text.isNullOrEmpty()
        // An empty or null text shows a toast and returns from save itself, since run is inline.
        // No request is made, so text!! below cannot fail.
        if (isEmpty) {
            context.run {
                IKBToast.show(this, this.getString(R.string.enter_nickname))
                return
            }
        }

        val dataSource = Inject.userDataSource

        dataSource.updateNickName(text!!)
                .subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(errorCode: Int, errorMsg: String) {
                        IKBToast.show(context, errorMsg.toString())
                    }

                    override fun onComplete() {
                        success()
                    }
                })
    }

    override fun getMaxLength(): Int {
        return 12
    }
}
