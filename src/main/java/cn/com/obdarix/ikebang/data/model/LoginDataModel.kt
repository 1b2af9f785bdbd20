/*
 * Gson holder for a login response: apsid, token, a tip string, and a flag read from is_new_user.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class LoginDataModel(
		@SerializedName("apsid")
		val apsid: String?,
		@SerializedName("token")
		val token: String?,
		@SerializedName("tip")
		val tip: String?,
		@SerializedName("is_new_user")
		val newUser: Boolean
)
