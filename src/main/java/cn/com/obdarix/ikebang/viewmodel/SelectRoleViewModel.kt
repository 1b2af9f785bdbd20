/*
 * Sends the chosen role to the server and signals success through LiveData. The caller must set
 * roleId before calling submitRole.
 */
package cn.com.obdarix.ikebang.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 角色选择ViewModel
 */
class SelectRoleViewModel : ViewModel() {

    /**
     * Stays at 0 until set, and submitRole ignores 0 and any negative value.
     */
    var roleId: Int = 0

    val success = MutableLiveData<Boolean>()

    fun submitRole() {
        if (roleId > 0) {
            Inject.userDataSource
                .updateUserType(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IKBCompletableObserver() {
                    // On failure nothing is posted, so success keeps its previous value.
                    override fun onFailure(code: Int, message: String) {}
                    override fun onComplete() {
                        super.onComplete()
                        success.postValue(true)
                    }
                })
        }
    }

}
