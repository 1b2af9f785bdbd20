/*
 * Carries the single "has_show_code" value Gson reads, kept as a nullable string. Two instances
 * are equal when those strings match or both are null, and a null hashes to 0.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class RegisterInviteDataModel {
    @SerializedName("has_show_code")
    val showCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterInviteDataModel) return false

        if (showCode != other.showCode) return false

        return true
    }

    override fun hashCode(): Int {
        return showCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RegisterInviteDataModel(showCode=$showCode)"
    }
}
