/*
 * Parses a teacher from JSON and offers the name and role as a two-line label.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("realname")
    private val name: String?,
    @SerializedName("portrait")
    val headerUrl: String?,
    @SerializedName("user_type_name")
    private val role: String?
) {
    /**
     * A null part prints as null.
     */
    fun getNameAndRole(): String {
        return "${name}\n$role"
    }
}
