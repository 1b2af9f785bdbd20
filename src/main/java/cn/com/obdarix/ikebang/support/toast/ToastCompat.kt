/*
 * Forwards view, duration, gravity, show and cancel to one Toast built on the application context,
 * so the toast holds no reference to an activity.
 */
package cn.com.obdarix.ikebang.support.toast

import android.content.Context
import android.view.View
import android.widget.Toast

/** A toast with a custom view. */
class ToastCompat(context: Context) {

    private val toast = Toast(context.applicationContext)

    var view: View?
        get() = toast.view
        set(value) {
            toast.view = value
        }

    var duration: Int
        get() = toast.duration
        set(value) {
            toast.duration = value
        }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = toast.setGravity(gravity, xOffset, yOffset)

    fun show() = toast.show()

    fun cancel() = toast.cancel()
}
