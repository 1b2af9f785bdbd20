/*
 * Holds one id and title pair parsed by Gson, with the title read from the "name" key. Two
 * instances are equal when both nullable strings match, and hashCode folds them with the factor
 * 31, counting a null as 0.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class ProfessionalTitleDataModel {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalTitleDataModel) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfessionalTitleDataModel(id=$id, title=$title)"
    }
}
