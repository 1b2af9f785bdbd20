/*
 * Holds one ad entry that Gson fills from JSON; each field is a String that defaults to empty.
 */
package cn.com.obdarix.ikebang.material.data.model

import com.google.gson.annotations.SerializedName

data class AdDataModel(
     @SerializedName("id")
     val id: String="",

     @SerializedName("name")
     val name: String="",

     @SerializedName("description")
     val description: String="",

     @SerializedName("pic") //图片地址
     val pic: String="",

     @SerializedName("links") //跳转ID
     val links: String=""
 )
