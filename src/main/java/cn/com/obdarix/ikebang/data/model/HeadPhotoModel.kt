/*
 * Gson holder for one nullable image path, read from key imgpath or portrait.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class HeadPhotoModel(
		@SerializedName(value = "imgpath", alternate = ["portrait"])
		val imgPath: String?
)
