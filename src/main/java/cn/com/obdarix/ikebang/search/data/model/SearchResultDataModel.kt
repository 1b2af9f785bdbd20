/*
 * Gson-mapped search result record; every parameter has a default, so a key missing from the JSON
 * leaves its field null, zero or false.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchResultDataModel(
    @SerializedName("type") var type: String? = null,
    @SerializedName("type_id") var typeId: String? = null,
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("title_url") var titleUrl: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("create_time") var createTime: String? = null,
    @SerializedName("update_time") var updateTime: String? = null,
    @SerializedName("resource_name") var resourceName: String? = null,
    @SerializedName("view_num") var readNum: Int = 0,
    @SerializedName("download_num") var downloadNum: Int = 0,
    @SerializedName("avg") var avg: Int = 0,
    @SerializedName("file_type") var fileType: Int = 0,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("is_recommend") var recommend: String? = null,
    @SerializedName("is_original") var isOriginal: Boolean = false,
    @SerializedName("subject_name") var subjectName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("stage_name") var stageName: String? = null,
    @SerializedName("resource_count") var resourceCount: String? = null,
    @SerializedName("lesson_id") var lessonId: String? = null,
    @SerializedName("lesson_name") var lessonName: String? = null,
    @SerializedName("version_name") var versionName: String? = null,
    @SerializedName("unit_name") var unitName: String? = null,
    @SerializedName("book_name") var bookName: String? = null,
    @SerializedName("tag_name") var tagName: String? = null
    )
