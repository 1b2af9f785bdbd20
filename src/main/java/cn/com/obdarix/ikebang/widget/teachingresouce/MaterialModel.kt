/*
 * Gson target for one teaching material record. Several JSON keys map to differently named
 * properties, such as is_public to state, apply_status to modifyStatus and view_num to readNum.
 * Every property has a default, so keys missing from the JSON leave nulls, zeros or false.
 */
package cn.com.obdarix.ikebang.widget.teachingresouce

import com.google.gson.annotations.SerializedName

/**
 * modifyStatus defaults to 0 here, while ItemViewModel treats -1 as no modification and 0 as
 * modification checking.
 */
data class MaterialModel(
        @SerializedName("resource_id")
        val resourceId: String? = null,
        @SerializedName("file_type")
        val fileType: Int = 0,
        @SerializedName("is_public")
        val state: Int = 0,
        @SerializedName("apply_status")
        val modifyStatus: Int = 0,
        @SerializedName("is_recommend")
        val isRecommend: Boolean = false,
        @SerializedName("is_original")
        val isOriginal: Boolean = false,
        @SerializedName("resource_name")
        val resourceName: String? = null,
        @SerializedName("view_num")
        val readNum: Int = 0,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("stage_name")
        val stageName: String? = null,
        @SerializedName("subject_name")
        val subjectName: String? = null,
        @SerializedName("version_name")
        val versionName: String? = null,
        @SerializedName("book_name")
        val bookName: String? = null,
        @SerializedName("unit_name")
        val unitName: String? = null,
        @SerializedName("upload_time_format")
        val uploadTimeStr: String? = null,
        @SerializedName("download_num")
        val downloadNum: Int = 0,
        @SerializedName("icon")
        val iconUrl: String? = null
)
