package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

/**
 * type is null for a school; regions carry "1" province, "2" city, "3" district.
 */
data class Item(
		@SerializedName("id")
		val id: String,
		@SerializedName("name")
		val name: String,
		@SerializedName("type")
		val type: String?
)
