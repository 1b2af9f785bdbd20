/*
 * Gson deserializer that ignores the element and type and always returns a new Empty, so parsing
 * into Empty succeeds whatever the JSON holds.
 */
package cn.com.obdarix.ikebang.netlib.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EmptyTypeAdapter : JsonDeserializer<Empty> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Empty {
        return Empty()
    }
}
