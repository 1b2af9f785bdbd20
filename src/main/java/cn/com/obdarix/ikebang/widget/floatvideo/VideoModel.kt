/*
 * Gson target for the playlist response: the JSON info field fills encryptM3U8, and equality,
 * hashing and toString all use that one field, with a null value hashing to 0.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import com.google.gson.annotations.SerializedName

class VideoModel {
    @SerializedName("info")
    private var encryptM3U8: String? = null

    fun getEncryptM3U8() = encryptM3U8

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoModel) return false

        if (encryptM3U8 != other.encryptM3U8) return false

        return true
    }

    override fun hashCode(): Int {
        return encryptM3U8?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "VideoModel(encryptM3U8=$encryptM3U8)"
    }
}
