/*
 * Education option record: numeric id plus nullable name, from JSON.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class UserEducationDataModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
)
