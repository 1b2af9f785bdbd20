/*
 * Gson-mapped choice whose id, name and weight are strings; is_select becomes the Int select,
 * which defaults to 0.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("is_select")
    var select: Int = 0,
)
