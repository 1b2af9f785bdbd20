/*
 * Builds the app's single Retrofit client and signs outgoing POST bodies. An OkHttp interceptor
 * adds an App-Info header. It then rebuilds form, multipart or empty bodies so they carry every
 * registered provider's value plus a "verify" MD5 taken over all fields and a salt. Other bodies
 * pass unchanged. Providers must be registered before requests run.
 */
package cn.com.obdarix.ikebang.netlib

import cn.com.obdarix.ikebang.netlib.retrofitadapter.RxJava2CallAdapterFactory
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.netlib.util.BooleanTypeAdapter
import cn.com.obdarix.ikebang.netlib.util.Empty
import cn.com.obdarix.ikebang.netlib.util.EmptyTypeAdapter
import cn.com.obdarix.ikebang.netlib.util.ServerResponseTypeAdapter
import cn.com.obdarix.ikebang.netlib.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

object IKeBangNetwork {

    val instance: IKeBangNetwork get() = this

    private const val API_BASE = "http://app.service.example/apia/"

    /** The server's base URL: API_BASE unless the system property ikebang.api.base names another. */
    val baseUrl: String get() = System.getProperty("ikebang.api.base", API_BASE)

    // Salt appended to the joined parameters before hashing the "verify" value
    private const val IKE_BANG_SIGN_KEY = "SIGN_SALT_PLACEHOLDER"

    /**
     * Parameter name to supplier. Each supplier is called again for every signed request, so
     * values such as a timestamp are fresh. Registering a key twice keeps only the last supplier.
     */
    private val paramProviders = hashMapOf<String, () -> String>()

    private val gson: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Empty::class.java, EmptyTypeAdapter())
            registerTypeAdapter(ServerResponse::class.java, ServerResponseTypeAdapter())
            registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
        }.create()
    }

    /**
     * Built once while the object initializes, so baseUrl is read only then and a later change to
     * the system property has no effect. This also triggers the lazy Gson build.
     */
    private val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create(ServerResponse::class.java))
            .client(initClient())
            .build()

    private fun initClient(): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            // Added before the signing interceptor, so it logs the request headers as the caller
            // built them, without App-Info or the signed fields.
            val loggingInterceptor = HttpLoggingInterceptor { Logger.d(it) }
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            addInterceptor(loggingInterceptor)
            addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                builder.addHeader("App-Info", AppEnvironment.getUserAgent())
                val request = chain.request()
                // Only POST requests are signed; other methods get the App-Info header alone.
                if (request.method().equals("POST", true)) {
                    with(request.body()) {
                        when (this) {
                            is FormBody -> builder.post(signFormBody())
                            is MultipartBody -> builder.post(signMultipartBody())
                            else -> if (this != null) signRequestBody()?.let {
                                builder.post(it)
                            }
                        }
                        Unit
                    }
                }
                chain.proceed(builder.build())
            }
            connectTimeout(10L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            build()
        }
    }

    fun registerParamProvider(key: String, value: () -> String) {
        paramProviders[key] = value
    }

    fun <T> createService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    fun registerErrorBehaviour(code: Int, block: (String) -> Unit) {
        ErrorBehaviourHolder.addBehaviour(code to block)
    }


    @Throws(IOException::class)
    private fun FormBody.signFormBody(): FormBody {
    // Form fields are copied first and provider values second, so a provider overrides a form
    // field of the same name.
    val hashedParams = hashMapOf<String, String>().also { params ->
      (0 until this.size()).forEach {
        params[name(it)] = value(it)
      }
      paramProviders.forEach {
        params[it.key] = it.value()
      }
      params.signParams()
    }

    return FormBody.Builder().also {
      hashedParams.forEach { (k, v) ->
        it.add(k, v)
      }
    }.build()
  }

    /**
     * Text parts named by a form-data Content-Disposition header are read as UTF-8 and moved into
     * the signed map. File parts and other non-text parts are kept as they are. The rebuilt body
     * is always of FORM type, with the signed fields first and the kept parts after them.
     */
    @Throws(IOException::class)
    private fun MultipartBody.signMultipartBody(): MultipartBody {
        val hashedParams = hashMapOf<String, String>().also { params ->
            paramProviders.forEach {
                params[it.key] = it.value()
            }
        }
        val parts = arrayListOf<MultipartBody.Part>()
        this.parts().forEach { part ->
            var keepPart = true
            if (part.body().contentType()?.type() == "text") {
                part.headers()?.let {
                    it.name(0)
                    run names@{
                        it.names().forEach { name ->
                            it[name]?.let { disposition ->
                                if (disposition.contains("form-data; name=")) {
                                    // For example, the header value form-data; name="city" yields
                                    // the key city.
                                    val k = disposition.replace("form-data; name=", "")
                                            .replace("\"", "")
                                    val buffer = Buffer().apply {
                                        part.body().writeTo(this)
                                        this.flush()
                                    }
                                    try {
                                        val v = buffer.readString(Charset.forName("UTF-8"))
                                        if (disposition.isNotEmpty()) {
                                            hashedParams[k] = v
                                            keepPart = false
                                            // Once a part's field is captured, the part is dropped
                                            // from the kept list and its remaining header names
                                            // are skipped.
                                            return@names
                                        }
                                    } catch (e: Exception) {
                                        // If the text cannot be read, the part stays in the body
                                        // unsigned.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if(keepPart) parts.add(part)
        }

        return MultipartBody.Builder().also {
            it.setType(MultipartBody.FORM)
            hashedParams.signParams().forEach { (k, v) ->
                it.addFormDataPart(k, v)
            }
            parts.forEach { part ->
                it.addPart(part)
            }
        }.build()
    }

    @Throws(IOException::class)
    private fun RequestBody.signRequestBody(): FormBody? {
        // A length that cannot be computed counts as -1, which never matches the empty-body case
        // below.
        val contentLength = try {
            contentLength()
        } catch (e: IOException) {
            -1
        }

        // Only a zero-length body with no content type, such as an empty POST, is replaced with a
        // form of provider values plus verify.
        return if (contentLength == 0L && contentType() == null) {
            val hashedParams = hashMapOf<String, String>().also { params ->
                paramProviders.forEach {
                    params[it.key] = it.value()
                }
            }
            FormBody.Builder().also {
                hashedParams.signParams().forEach { (k, v) ->
                    it.add(k, v)
                }
            }.build()
        } else
            null
    }

    /**
     * Joins the entries as key=value with & in HashMap iteration order, appends the salt, and
     * stores the lowercase hex MD5 of that string under verify in this same map, which it returns.
     * For example, {a=1, timestamp=5} may join to a=1&timestamp=5 before the salt is appended. The
     * digest is 16 bytes, so verify is 32 hex characters.
     */
    @Throws(IOException::class)
    private fun MutableMap<String, String>.signParams(): MutableMap<String, String> {
        this.toMap().filterKeys {
            it != null
        }.toList()
                .joinToString("&") {
                    "${it.first}=${it.second}"
                }.plus(IKE_BANG_SIGN_KEY).apply {
                    this@signParams["verify"] =
                            MessageDigest.getInstance("MD5").digest(this.toByteArray())
                                    .joinToString("") {
                                        "%02x".format(it)
                                    }
                }
        return this
    }

    fun getTimestamp(): String {
        return TimeUtils.currentTime().toString()
    }

}
