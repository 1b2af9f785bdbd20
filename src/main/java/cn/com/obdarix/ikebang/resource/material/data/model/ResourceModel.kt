/*
 * Gson model of a resource's details: name and description, file data, download, view and collect
 * counters, rating, media URLs and share link. Gson fills the fields by reflection. A missing key
 * leaves String fields null, numeric fields 0 and Boolean fields false. The private fields have no
 * accessor here and show only through the generated equals, hashCode, toString and copy.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import com.google.gson.annotations.SerializedName

/**
 * File size comes in two forms: fileSize is the raw Long from "size", and fileSizeStr is the text
 * from "file_size". The credit price is the text scoreStr, while score and scoreNum hold the
 * average rating and the number of raters.
 */
data class ResourceModel (
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("ext")
        private val fileExt: String?,
        @SerializedName("size")
        private val fileSize: Long,
        @SerializedName("file_size")
        val fileSizeStr: String?,
        @SerializedName("credit_score")
        val scoreStr: String?,
        @SerializedName("uid")
        val authorId: String?,
        @SerializedName("collect_num")
        private val collectNum: Int,
        @SerializedName("view_num")
        private val viewNum: Int,
        @SerializedName("download_num")
        val downNum: Int,
        @SerializedName("download_url")
        val downloadUrl: String?,
        @SerializedName("score")
        private val score: Double,
        @SerializedName("score_persons")
        private val scoreNum: Int,
        @SerializedName("create_time")
        private val createTime: String?,
        @SerializedName("update_time")
        private val updateTime: String?,
        @SerializedName("video_url")
        val videoUrl: String?,
        @SerializedName("video_pic")
        val videoCover: String?,
        @SerializedName("ident")
        private val certify: Boolean,
        @SerializedName("share_url")
        val shareUrl: String?,
        @SerializedName("subject_name")
        val subjectName: String?
)
