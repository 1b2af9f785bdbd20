/*
 * Holds an update notice from Gson: a private version string plus a readable url and description,
 * each left null when its key is missing. Two instances are equal only when all three strings
 * match, nulls included. hashCode folds them in that order with the factor 31.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class UpdateModel {
    @SerializedName("version")
    private val version: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("description")
    val description: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateModel) return false

        if (version != other.version) return false
        if (url != other.url) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateModel(version=$version, url=$url, description=$description)"
    }
}
