/*
 * Edit-screen behaviour for the user's signature: it supplies a hint, a title and an 80-character
 * limit, and seeds the editable text with the logged-in user's current signature. On save it sends
 * the text to the user data source. An empty or null entry shows a toast and sends nothing, a
 * failure toasts the server message, and completion calls success.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.toast.IKBToast

class SignatureEditBusiness(val context: Context, var success: () -> Unit): EditBusiness(success) {

    override fun getHint(): String {
        return context.getString(R.string.user_component_sign_name_hint)
    }

    override fun getTitle(): String {
        return context.getString(R.string.user_settings_change_signature)
    }

    override fun getMaxLength(): Int {
        return 80
    }

    /**
     * Created on first access, so it copies whatever signature the user LiveData holds at that
     * time, or null if no user is loaded.
     */
    val content: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            val user = Inject.userDataSource().loginUser().value

            this.value = user?.signature
        }
    }

    override fun getContentLiveData(): MutableLiveData<String> {
        return content
    }

    override fun save() {
        val content = content.value

        if (content?.isNullOrEmpty() ?: true) {
            IKBToast.show(context, context.getString(R.string.user_component_input_empty_tip))

            return
        }

        Inject.userDataSource().updateSignature(content!!)
            .subscribe(object : IKBCompletableObserver() {
                override fun onFailure(code: Int, message: String) {
                    IKBToast.show(context, message.toString())
                }

                override fun onComplete() {
                    success.invoke()
                }
            })
    }
}
