/*
 * Stores each value in SharedPreferences as one string: its class name, a newline, then its Gson
 * JSON. get splits at the first newline and parses the JSON into that class. init must run first,
 * or any access to preferences throws.
 */
package cn.com.obdarix.ikebang.support.safeKeyStore

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Key-value store of the app's settings and session, kept in SharedPreferences. A value is stored
 * as its class name and its JSON, so that get() hands back an object of the class that was put.
 */
object SafeKeyStore {

    private val gson = Gson()
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("safe_key_store", Context.MODE_PRIVATE)
    }

    fun get(key: String): Any? {
        val stored = preferences.getString(key, null) ?: return null
        val className = stored.substringBefore('\n')
        return gson.fromJson(stored.substringAfter('\n'), Class.forName(className))
    }

    fun put(key: String, value: Any?) {
        if (value == null) {
            remove(key)
        } else {
            // Lists and maps record ArrayList or LinkedHashMap, so their elements come back as
            // Gson's default JSON types, e.g. numbers as Double.
            val type = when (value) {
                is List<*> -> ArrayList::class.java
                is Map<*, *> -> LinkedHashMap::class.java
                else -> value.javaClass
            }
            // apply writes in the background, and the new value can be read at once.
            preferences.edit().putString(key, type.name + "\n" + gson.toJson(value)).apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getWithDefault(key: String, default: T): T = get(key) as T? ?: default

    @Suppress("UNCHECKED_CAST")
    fun getList(key: String): MutableList<String> = (get(key) as List<String>?)?.toMutableList() ?: mutableListOf()

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
