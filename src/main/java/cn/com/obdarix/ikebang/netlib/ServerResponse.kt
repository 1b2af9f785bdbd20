/*
 * Envelope of a server reply: error code and description, typed payload in data, and a server
 * timestamp.
 */
package cn.com.obdarix.ikebang.netlib

import com.google.gson.annotations.SerializedName

data class ServerResponse<T>(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("data")
    val data: T,
    @SerializedName("timestamp")
    val timestamp: Long
)
