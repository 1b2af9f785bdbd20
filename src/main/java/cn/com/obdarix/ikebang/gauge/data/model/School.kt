/*
 * Gson-mapped school that maps school_name to name and school_id to id. Because every field has a
 * default, absent keys keep them.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("school_name")
    var name: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("school_id")
    var id: Int = 0
)
