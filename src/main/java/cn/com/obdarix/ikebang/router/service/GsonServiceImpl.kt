/*
 * Implements ARouter's SerializationService on Gson, which withObject uses to turn extras into
 * JSON and to parse them back. init does nothing, and all three methods share one Gson instance.
 */
package cn.com.obdarix.ikebang.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/router/service/json")
class GsonServiceImpl: SerializationService {

    var gson = Gson()

    override fun init(context: Context?) {}

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T {
        return gson.fromJson(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return gson.toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return gson.fromJson(input, clazz)
    }

}
