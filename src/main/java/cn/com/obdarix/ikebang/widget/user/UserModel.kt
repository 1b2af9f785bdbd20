/*
 * Carries a user's id, nickname and portrait, mapped by Gson from same-named JSON keys.
 */
package cn.com.obdarix.ikebang.widget.user

import com.google.gson.annotations.SerializedName

/**
 * The uid is private, yet it still counts in equals, hashCode and toString.
 */
data class UserModel(
    @SerializedName("uid")
    private val uid: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("portrait")
    val portrait: String?
)
