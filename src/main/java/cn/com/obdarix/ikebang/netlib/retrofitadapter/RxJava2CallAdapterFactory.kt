/*
 * Plugs into Retrofit as a call adapter factory for Single, Completable and Observable return
 * types. get uses the return type to decide whether the reply is read as a raw ResponseBody or as
 * the envelope parameterized with the declared data type. The adapter wraps each call in a Single
 * that runs unwrap on subscription, and converts it for Completable or Observable.
 */
package cn.com.obdarix.ikebang.netlib.retrofitadapter

import cn.com.obdarix.ikebang.netlib.ErrorBehaviourHolder
import cn.com.obdarix.ikebang.netlib.ServerResponse
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts the API's calls to Single, Completable or Observable. A reply in the envelope class is
 * unwrapped: its data on success, else an ApiException with the server's code and message (after
 * the error behaviours registered for that code run). A ResponseBody is handed on as it is.
 */
class RxJava2CallAdapterFactory private constructor(private val envelope: Class<*>) : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(envelope: Class<*>) = RxJava2CallAdapterFactory(envelope)
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null lets Retrofit try its other factories for any other return type.
        if (rawType != Single::class.java && rawType != Completable::class.java && rawType != Observable::class.java) return null
        val dataType = if (rawType == Completable::class.java) Any::class.java
        else getParameterUpperBound(0, returnType as ParameterizedType)
        val raw = getRawType(dataType) == ResponseBody::class.java
        // Example: Single<Book> asks the converter for envelope<Book>, and Completable asks for
        // envelope<Any>.
        val responseType = if (raw) dataType else TypeToken.getParameterized(envelope, dataType).type
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): Any {
                // clone gives each subscription a fresh Call, since a Call can execute only once;
                // execute blocks on whatever thread subscribes.
                val single = Single.fromCallable { unwrap(call.clone(), raw) }
                return when (rawType) {
                    Completable::class.java -> single.ignoreElement()
                    Observable::class.java -> single.toObservable()
                    else -> single
                }
            }
        }
    }

    private fun unwrap(call: Call<Any>, raw: Boolean): Any {
        val response = call.execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw retrofit2.HttpException(response)
        if (raw) return body
        val reply = body as ServerResponse<*>
        if (reply.errorCode != 0) {
            ErrorBehaviourHolder.getBehaviours().filter { it.first == reply.errorCode }.forEach { it.second(reply.errorDesc) }
            throw ApiException(reply.errorDesc, reply.errorCode)
        }
        // RxJava does not let a Single emit null, so an absent data field becomes a bare object.
        return reply.data ?: Any()
    }
}
