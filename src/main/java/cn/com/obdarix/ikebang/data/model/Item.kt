package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, since Gson leaves missing keys null.
 */
data class Item(
		@SerializedName("id")
		val id: String?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("type")
		val type: String?
)
