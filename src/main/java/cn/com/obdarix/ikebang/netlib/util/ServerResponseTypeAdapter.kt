/*
 * Builds the ServerResponse envelope from a JSON object, filling defaults for missing fields. It
 * reads data through Gson's context, using the type argument of the requested envelope type.
 */
package cn.com.obdarix.ikebang.netlib.util

import cn.com.obdarix.ikebang.netlib.ServerResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads the server's envelope. The data is read as the declared type only on success: an error
 * answer may carry data of any shape.
 */
class ServerResponseTypeAdapter : JsonDeserializer<ServerResponse<*>> {
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ServerResponse<*> {
        val json = element.asJsonObject
        // A missing errorCode reads as -1, which also leaves data null.
        val code = json.get("errorCode")?.asInt ?: -1
        // A non-parameterized envelope type falls back to Any as the data type.
        val dataType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
        val data = json.get("data")?.takeIf { code == 0 && !it.isJsonNull }?.let {
            context.deserialize<Any>(it, dataType)
        }
        return ServerResponse(code, json.get("errorDesc")?.takeIf { !it.isJsonNull }?.asString ?: "", data,
                json.get("timestamp")?.takeIf { !it.isJsonNull }?.asLong ?: 0L)
    }
}
