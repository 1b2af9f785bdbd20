/*
 * Gson model of one points-history entry, with display helpers that build fresh text every time
 * they are read.
 */
package cn.com.obdarix.ikebang.points.data.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.gson.annotations.SerializedName

data class PointsDetail(
    @SerializedName("name") val name : String,
    @SerializedName("create_time")val date: String,
    @SerializedName("type_name")val typeName : String,
    @SerializedName("current_total_score") val total : String,
    @SerializedName("score") val points : String
) {
    val pointsSpan : CharSequence
        get() = SpannableString(points).apply {
            // The colour follows the sign of points: "5" gives #FF5533, while "0" or "-3" gives
            // #FFAA00. A value that is not a whole number makes toInt throw.
            val color = Color.parseColor(if (points.toInt() > 0) "#FF5533" else "#FFAA00")
            setSpan(ForegroundColorSpan(color), 0, length, 33)
        }

    val totalText : CharSequence
        get() = "当前积分：$total"
}
