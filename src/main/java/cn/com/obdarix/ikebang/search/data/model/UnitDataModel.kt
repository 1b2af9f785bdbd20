/*
 * Gson-mapped unit entry holding a string id and a name.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class UnitDataModel (
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
