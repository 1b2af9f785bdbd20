/*
 * Holds a tip string and a private "is_show_top_tip" flag read by Gson, exposed only through the
 * read-only isShowTopTip getter. equals reads the other side through that getter, which returns
 * the same field. hashCode adds 1 for a set flag and 0 otherwise.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class ScoreCheckResult {
    @SerializedName("tip")
    val tip: String? = null

    @SerializedName("is_show_top_tip")
    private val showTopTip: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreCheckResult) return false

        if (tip != other.tip) return false
        if (showTopTip != other.isShowTopTip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tip?.hashCode() ?: 0
        result = 31 * result + (if (showTopTip) 1 else 0)
        return result
    }

    val isShowTopTip: Boolean get() = showTopTip

    override fun toString(): String {
        return "ScoreCheckResult(tips=$tip, isShowTopTip=$showTopTip)"
    }
}
