/*
 * Turns a TextView into a countdown button. Starting it disables the view and runs a
 * CountDownTimer; each tick shows the remaining seconds in the disabled colour. On finish the view
 * is re-enabled, its default text and enabled colour are restored, and the listener is called if
 * one is set. Colours of 0 are replaced by grey and blue defaults in init, so 0 cannot be passed
 * as a real colour.
 */
package cn.com.obdarix.ikebang.utils

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView

class CountDownButtonUtils(private val view: TextView, defaultString: String, totalSeconds: Int, intervalSeconds: Int,                           //倒计时状态下Button的颜色(不设置默认为灰色0xFFCCCCCC)
                                                var disabledColor: Int = 0, //可用状态下Button的颜色(不设置默认为蓝色0xFF3399FF)
                                                var enabledColor: Int = 0) {
    private val timer: CountDownTimer

    private var listener: OnFinishListener? = null

    /**
     * Disabling first stops the view being tapped again while the timer runs; onFinish enables it
     * again.
     */
    fun start() {
        view.isEnabled = false
        timer.start()
    }

    init {
        if (disabledColor == 0) {
            disabledColor = Color.parseColor("#FFCCCCCC")
        }
        if (enabledColor == 0) {
            enabledColor = Color.parseColor("#3399FF")
        }

        // Both durations are converted from seconds to milliseconds, and the tick interval is 10
        // ms shorter, so intervalSeconds = 1 gives 990 ms.
        timer = object : CountDownTimer((totalSeconds * 1000).toLong(), (intervalSeconds * 1000 - 10).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                view.setTextColor(disabledColor)

                //剩余毫秒数略小于整秒，加上15毫秒，否则会少一秒
                val time = millisUntilFinished + 15
                // Integer division floors to whole seconds; with 60 s in total, a tick at 59990 ms
                // becomes 60005 and shows 60.
                val text = time / 1000
                view.text = "已发送($text)"
                Log.e("CountDownButtonHelper", "time = $millisUntilFinished text = $text")
            }

            override fun onFinish() {
                view.isEnabled = true
                view.setTextColor(enabledColor)
                view.text = defaultString

                listener?.onFinish()
            }
        }
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
