/*
 * Gson-mapped points result: is_pop tells whether to show a popup, change_score the change,
 * alway_login_day the consecutive login days, plus current, total, tomorrow's and per-source
 * scores.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class BonusPointsInfo(
        @SerializedName("is_pop") val showPop: Boolean,
        @SerializedName("change_score") val changeScore: Int,
        @SerializedName("score") val score: Int,
        @SerializedName("alway_login_day") val continuedLoginNumber: Int,
        @SerializedName("tomorrow_score") val tomorrowScore: Int,
        @SerializedName("teacher_vip_score") val teacherVipScore: Int,
        @SerializedName("resource_score") val resourceScore: Int,
        @SerializedName("praise_score") val praiseScore: Int,
        @SerializedName("total_score") val totalScore: Int
)
