/*
 * Resolves a colour id that names either a colour resource or a theme attribute.
 */
package cn.com.obdarix.ikebang.support.resouce

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * The colour of a colour resource, or of a theme attribute when the id names an attribute.
 */
fun Context.getResourceColor(resId: Int): Int {
    if (resources.getResourceTypeName(resId) == "attr") {
        val value = TypedValue()
        theme.resolveAttribute(resId, value, true)
        // A non-zero resourceId means the attribute points at a colour resource; otherwise data
        // holds the literal colour.
        return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    }
    return ContextCompat.getColor(this, resId)
}

/**
 * Without the rename this would clash with the extension's JVM signature.
 */
@JvmName("getResourceColorOf")
fun getResourceColor(context: Context, resId: Int): Int = context.getResourceColor(resId)

/** A string resource, read through a view's context. */
fun stringOf(view: android.view.View, resId: Int): String = view.context.getString(resId)
