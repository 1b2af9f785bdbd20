/*
 * Gson-mapped pair of a display name and an integer id.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchClassyDataModel (
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int
)
