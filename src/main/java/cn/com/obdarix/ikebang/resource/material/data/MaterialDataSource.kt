/*
 * Exposes the material and comment endpoints of MaterialApi as RxJava streams, mostly passing
 * arguments straight through. Only collect and unCollect add logic: they read the login state from
 * the UserService found through ARouter, call toggleCollect when logged in, and turn its
 * Completable into a Boolean for the new collected state. When logged out, they open the login
 * flow and return an ApiException with code -2.
 */
package cn.com.obdarix.ikebang.resource.material.data

import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationModel
import cn.com.obdarix.ikebang.resource.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.resource.material.data.remote.MaterialApi
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel

import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field

class MaterialDataSource(private val materialApi: MaterialApi) {

    fun getMaterials(nextPage: Int): Single<List<MaterialModel>>
            = materialApi.getMyResources(nextPage)

    fun getResource(resourceId: String): Single<ResourceWrapperModel>
            = materialApi.getResource(resourceId)

    fun reportView(resourceId: String): Completable
            = materialApi.togglePublic(resourceId)

    /**
     * Login is checked when this method is called, not when the Single is subscribed, so a Single
     * that is kept and subscribed later still follows the branch chosen at call time.
     */
    fun unCollect(id: String): Single<Boolean>
            = if (ARouter.getInstance().navigation(UserService::class.java).isLogin()) {
                materialApi.toggleCollect(typeId = id, status = "1")
                        .toSingle { false }
                        .onErrorReturn {
                            // error code 20002 is reported as a normal "not collected" result
                            if (it is ApiException && it.code == 20002) false
                            else throw it
                        }
              } else {
                // The login callback is empty and the error is returned at once, so the caller has
                // to call again after login to send the request.
                ARouter.getInstance().navigation(UserService::class.java).login({})
                // -2: data error code
                Single.error<Boolean>(ApiException("请先登录", -2))
              }

    /**
     * Mirrors unCollect with status "0" and emits true. Unlike unCollect, code 20002 is not absorbed
     * here and arrives as an error.
     */
    fun collect(id: String): Single<Boolean>
            = if (ARouter.getInstance().navigation(UserService::class.java).isLogin()) {
                materialApi.toggleCollect(typeId = id, status = "0")
                        .toSingle { true }
              } else {
                ARouter.getInstance().navigation(UserService::class.java).login({})
                // -2: data error code
                Single.error<Boolean>(ApiException("请先登录", -2))
              }

    //  获取评价列表
    fun getMiniCourseEvaluations(@Field("page") page: Int,
                                 @Field("resource_id") resourceId: String): Single<List<MiniCourseEvaluationModel>>
            = materialApi.listComments(page, resourceId)

    /**
     * Despite its name, this submits a rating through postComment with the score, tags and lesson
     * id, and emits the server's ScoreCheckResult.
     */
    fun checkScore(score: Int, resourceId: String, tags: String, lessonId: String): Single<ScoreCheckResult>
            = materialApi.postComment(score, resourceId, tags, lessonId)

}
