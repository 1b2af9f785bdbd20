/*
 * Wraps AppApi for app-level requests: fetching bonus points, a once-per-day launch report,
 * acknowledging the no-popup flag and checking for updates. runReport subscribes itself and
 * records today's date in SafeKeyStore only after the report completes, so a failed report is sent
 * again on the next call. The other methods return Rx streams for the caller to subscribe to, and
 * checkUpdate already delivers its result on the main thread.
 */
package cn.com.obdarix.ikebang.data

import android.content.Context
import android.os.Build

import cn.com.obdarix.ikebang.data.model.BonusPointsInfo
import cn.com.obdarix.ikebang.data.model.UpdateModel
import cn.com.obdarix.ikebang.data.remote.AppApi
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.support.rx.ZipBean
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.support.utils.DeviceUtil

import com.meituan.android.walle.WalleChannelReader
import com.orhanobut.logger.Logger

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import cn.com.obdarix.ikebang.netlib.exception.ApiException

class AppDataSource(
        private val appApi: AppApi) {

    /**
     * Recomputed on every read as the current date in yyyy-MM-dd form, for example 2-digit month
     * and day, so comparing it with the stored flag means "already reported today".
     */
    private val todayOf: String
        get() {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            return simpleDateFormat.format(Date(System.currentTimeMillis()))
        }

    private val reportFlagOf: String
        get() = "report_flag"

    /**
     * Description 积分获取
     *
     * */
    val bonusPoints: Single<BonusPointsInfo>
        get() = appApi.fetchBonusPoints()

    /**
     * Description 启动上报
     *
     * @param context Context
     */
    fun runReport(context: Context) {
        // Returns early when the stored report date equals today, so at most one successful report
        // is made per calendar day.
        if (SafeKeyStore.getWithDefault(reportFlagOf, "") == todayOf) return
        // Falls back to "0.0.0" when AppEnvironment has no context.
        val versionName = AppEnvironment.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: "0.0.0"
        appApi.reportRun(WalleChannelReader.getChannel(context) ?: "0"
                , versionName
                , DeviceUtil.getDeviceId(context)
                , Build.BRAND + " " + Build.MODEL
                , "Android"
                , Build.VERSION.RELEASE
                , DeviceUtil.getDevScreenSize(context))
                .subscribeOn(Schedulers.io())
                .retryWhen { throwableFlowable ->
                    throwableFlowable.zipWith(Flowable.range(1, 4), BiFunction { throwable, index -> ZipBean(throwable, index) })
                            .flatMap { throwableIntegerZipBean ->
                                val throwable = throwableIntegerZipBean.throwable
                                if (throwableIntegerZipBean.position < 4 && throwable is ApiException && (throwable as ApiException).code == 6) Flowable.just("") else Flowable.error<String>(throwable)
                            }
                }.subscribe(object : IKBCompletableObserver() {
                    override fun onFailure(errorCode: Int, message: String) {
                        Logger.e("启动上报失败 $errorCode $message")
                    }

                    override fun onComplete() {
                        // The date is written only on success, which is why failures do not block
                        // a later attempt on the same day.
                        SafeKeyStore.put(reportFlagOf, todayOf)
                    }
                })
    }

    /**
     * Description 确认上报不再弹出框
     *
     * @return Completable
     */
    fun ackReport(): Completable {
        return appApi.markTodayNoPop()
    }

    /**
     * Description 检查更新
     *
     *
     * @return Single<UpdateModel>
     */
    fun checkUpdate(): Single<UpdateModel> {
        val versionName = AppEnvironment.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: "0.0.0"
        // Unlike runReport, this does not subscribe; work runs on the io scheduler and results
        // arrive on the main thread.
        return appApi.checkversion(versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
