/*
 * Turns a JSON primitive into a Boolean through the first matching case: boolean, then number,
 * then string.
 */
package cn.com.obdarix.ikebang.netlib.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a boolean written as true/false, 1/0 or "1"/"0"/"true". */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Boolean {
        // A missing value, JsonNull, object or array reads as false.
        val primitive = element?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return false
        return when {
            primitive.isBoolean -> primitive.asBoolean
            // Read as an Int, so 2 gives true and 0 gives false.
            primitive.isNumber -> primitive.asInt != 0
            else -> primitive.asString.let { it == "1" || it.equals("true", true) }
        }
    }
}
