/*
 * Gson target for an upload reply: pic_url becomes imgPath and file_name becomes imgName.
 */
package cn.com.obdarix.ikebang.widget.uploadimg

import com.google.gson.annotations.SerializedName

data class PictureModel(
        @SerializedName("pic_url")
        val imgPath: String? = null,
        @SerializedName("file_name")
        val imgName: String? = null
)
