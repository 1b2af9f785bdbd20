/*
 * Provides the school-name version of the EditBusiness editor: the text LiveData, hint, title and
 * a 25-character limit. save checks the entered name. A valid name is sent with the province, city
 * and county ids read from the launching intent. success is called when the server accepts it, and
 * otherwise the error is shown as a toast.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.support.otherwise
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.yes

class SchoolEditBusiness(val context: Context,
                         private val intent: Intent,
                         val success: () -> Unit)
  : EditBusiness(success) {

  private val nameData = MutableLiveData<String>()

  override fun getText(): MutableLiveData<String> =
    nameData

  override fun getHint(): String =
    context.getString(2131755458)

  override fun getTitle(): String =
    context.getString(2131755457)

  override fun getMaxLength(): Int =
    25

  override fun save() {
    // A null or empty name shows a toast and sends nothing, and the !! further down depends on
    // this check.
    nameData.value.let {
      it.isNullOrEmpty().yes {
        context.getString(2131755361)
            .let {
              IKBToast.show(context, it)
            }
      }.otherwise {
        intent.let { intent ->
          val provenceId = intent.getStringExtra("provence_id")
          val cityId = intent.getStringExtra("city_id")
          val countyId = intent.getStringExtra("county_id")

          Inject.userDataSource
              .updateSchoolInfo(provenceId, cityId, countyId, it!!,"")
              .subscribe(object : IKBCompletableObserver() {
                override fun onComplete() {
                  success()
                }

                override fun onFailure(code: Int, message: String) {
                  IKBToast.show(context, message.toString())
                }

              })
        }
      }
    }

  }

}
