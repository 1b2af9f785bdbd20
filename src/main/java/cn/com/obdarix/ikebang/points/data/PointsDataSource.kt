/*
 * Wraps PointsApi so callers get the points history, the scoring rules and the agree action as
 * RxJava streams. Each method passes its arguments straight to the matching API call, with no
 * caching or mapping.
 */
package cn.com.obdarix.ikebang.points.data

import cn.com.obdarix.ikebang.data.model.ScoreRule
import cn.com.obdarix.ikebang.points.data.model.PointsDetail
import cn.com.obdarix.ikebang.points.data.remote.PointsApi
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field

class PointsDataSource(private val api: PointsApi) {

    fun loadDetails(@Field("page") page: Int): Single<List<PointsDetail>> {
        return api.getCreditDetails(page)
    }

    fun agreeWith(type: Int, typeId: String): Completable {
        return api.agreeWith(type, typeId)
    }

    fun loadRules(): Single<List<ScoreRule>> {
        return api.getCreditRules()
    }
}
