/*
 * Gson model of a resource's status: its book and lesson, recommend and public flags, category,
 * and a refusal reason.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

/**
 * isPublish is an Int from "is_public", not a Boolean. isLoginer is read from "hasuidtrueauthor".
 */
data class ResourceState(
        @SerializedName("book_id")
        private val bookId: String?,
        @SerializedName("lesson_id")
        val lessonId: String?,
        @SerializedName("is_recommend")
        private val isRecommend: Boolean,
        @SerializedName("is_public")
        val isPublish: Int,
        @SerializedName("file_cate")
        private val cateType: Int,
        @SerializedName("refuse_reason")
        val refuseReason: String?,
        @SerializedName("uid")
        private val authorId: String?,
        @SerializedName("hasuidtrueauthor")
        val isLoginer: Boolean
){
}
