/*
 * Carries a resource's extended state from JSON: its book and lesson, recommendation and
 * publication flags, rejection reason and author.
 */
package cn.com.obdarix.ikebang.material.data.model

import com.google.gson.annotations.SerializedName

/**
 * isPublish keeps the integer is_public code as received, unlike the Boolean isRecommend.
 */
data class ResourceState(
        @SerializedName("book_id")
        var bookId: String? = null,

        @SerializedName("lesson_id")
        var lessonId: String? = null,

        @SerializedName("is_recommend")
        var isRecommend: Boolean = false,

        @SerializedName("is_public")
        var isPublish: Int = 0,


        @SerializedName("file_cate")
        var cateType: Int = 0,


        @SerializedName("refuse_reason")
        var refuseReason: String?=null,

        @SerializedName("uid")
        var authorId: String?=null,

        @SerializedName("hasuidtrueauthor")
        var isLoginer: Boolean = false
)
