/*
 * Wraps MaterialApi for resource listing, lookup, favouriting and deletion. Listing and lookup
 * pass straight to the API. collect and unCollect first ask the routed user service whether
 * someone is logged in; if not, they start login and return an error Single with code -2 instead
 * of calling the API.
 */
package cn.com.obdarix.ikebang.material.data

import cn.com.obdarix.ikebang.material.data.model.ResourceWrapperModel
import cn.com.obdarix.ikebang.material.data.remote.MaterialApi
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.router.service.UserService
import cn.com.obdarix.ikebang.support.BooleanExt
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Completable
import io.reactivex.Single

class MaterialDataSource(materialApi: MaterialApi) {

    private val api = materialApi

    fun fetchMaterials(offset: Int): Single<List<MaterialModel>> {
        return this.api.fetchMyResources(offset)
    }

    fun getResource(resourceId: String): Single<ResourceWrapperModel> {
        return this.api.fetchResource(resourceId)
    }

    /**
     * On success the Single emits true. The when subject is Otherwise itself, so the Otherwise
     * branch is taken when logged out.
     */
    fun collect(id: String): Single<Boolean> {
        return when {
            ARouter.getInstance().navigation(UserService::class.java).isLogin() -> this.api.toggleCollect(
                objId= id,
                type = 0.toString()
            ).toSingle { true }
            else -> when(Otherwise as BooleanExt<*>){
                is Otherwise -> {
                    ARouter.getInstance().navigation(UserService::class.java).login { }
                    Single.error<Boolean>(ApiException("请先登录", -2))
                }
                is WithData -> throw NullPointerException()
            }
        }
    }

    /**
     * Sends type "1" to the same toggle call that collect drives with "0", and emits false when it
     * completes.
     */
    fun unCollect(id : String) = when {
        ARouter.getInstance().navigation(UserService::class.java).isLogin() -> this.api.toggleCollect(
            objId= id,
            type = 1.toString()
        ).toSingle { false }.onErrorReturn{
            when(it) {
                is ApiException -> when(it.code) {
                    20002 -> false // 20002 视为未收藏
                    else -> throw it
                }
                else -> throw it
            }
        }
        else -> when(Otherwise as BooleanExt<*>){
            is Otherwise -> {
                ARouter.getInstance().navigation(UserService::class.java).login { }
                Single.error<Boolean>(ApiException("请先登录", -2))
            }
            is WithData -> throw NullPointerException()
        }
    }


    /**
     * Completes or fails exactly as api.setPublic does for this id.
     */
    fun deleteResource(resourceId: String): Completable = api.setPublic(resourceId)

}
