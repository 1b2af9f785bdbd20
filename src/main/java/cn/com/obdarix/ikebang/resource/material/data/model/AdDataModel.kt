/*
 * Gson model of an ad entry. Only name, pic and links are public; id and description still count
 * in equals, hashCode and toString.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

data class AdDataModel(
        @SerializedName("id")
        private val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        private val description: String,
        @SerializedName("pic")
        val pic: String,
        @SerializedName("links")
        val links: String
)
