/*
 * Gson-mapped holder for a phone number read from the JSON key phone.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class BindInfo(
        //手机
        @SerializedName("phone")
        val phoneNumber: String?
)
