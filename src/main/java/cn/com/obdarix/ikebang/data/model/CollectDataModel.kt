package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

/**
 * description: 收藏数据实体
 */

data class CollectDataModel(
        @SerializedName("type")
        val type: String?,
        @SerializedName("type_id")
        val typeId: String?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("title_url")
        val titleUrl: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("is_public")
        val state: Int,
        @SerializedName("status")
        val status: String?,
        @SerializedName("create_time")
        val createTime: String?,
        @SerializedName("update_time")
        val updateTime: String?,
        @SerializedName("resource_name")
        val resourceName: String?,
        @SerializedName("view_num")
        val readNum: Int,
        @SerializedName("download_num")
        val downloadNum: Int,
        @SerializedName("avg")
        val avg: Int,
        @SerializedName("file_type")
        val fileType: Int,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("is_recommend")
        val recommend: String?,
        @SerializedName("is_original")
        val isOriginal: Boolean,
        @SerializedName("subject_name")
        val subjectName: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("stage_name")
        val stageName: String?,
        @SerializedName("resource_count")
        val resourceCount: String?,
        @SerializedName("lesson_id")
        val lessonId: String?,
        @SerializedName("lesson_name")
        val lessonName: String?,
        @SerializedName("version_name")
        val versionName: String?,
        @SerializedName("unit_name")
        val unitName: String?,
        @SerializedName("book_name")
        val bookName: String?,
        @SerializedName("tag_name")
        val tagName: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("create_time_format")
        val createTimeStr: String?,
        @SerializedName("upload_time_format")
        val uploadTimeStr: String?
)
