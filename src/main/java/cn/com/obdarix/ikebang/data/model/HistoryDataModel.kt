/*
 * Gson mapping of one history entry from snake_case JSON keys to Kotlin properties, where several
 * keys get renamed: portrait becomes headUrl, view_num becomes readNum and is_recommend becomes
 * recommend. Every text field is nullable. The counts, the file type and the two flags are
 * non-nullable Int and Boolean values. HistoryItemModel reads these fields to build its list text
 * and to choose a route.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class HistoryDataModel(
		@SerializedName("create_time")
		val createTime: String?,
		@SerializedName("stage_name")
		val stageName: String?,
		@SerializedName("subject_name")
		val subjectName: String?,
		@SerializedName("version_name")
		val versionName: String?,
		@SerializedName("unit_name")
		val unitName: String?,
		@SerializedName("book_name")
		val bookName: String?,
		@SerializedName("portrait")
		val headUrl: String?,
		@SerializedName("icon")
		val icon: String?,
		@SerializedName("nickname")
		val nickname: String?,
		@SerializedName("view_num")
		val readNum: Int,
		@SerializedName("avg")
		val avg: Int,
		@SerializedName("download_num")
		val downloadNum: Int,
		@SerializedName("name")
		val name: String?,
		@SerializedName("file_type")
		val fileType: Int,
		@SerializedName("type")
		val type: String?,
		@SerializedName("type_id")
		val typeId: String?,
		@SerializedName("url")
		val url: String?,
		@SerializedName("timeFlow")
		val timeFlow: String?,
		@SerializedName("is_recommend")
		val recommend: String?,
		@SerializedName("is_original")
		val isOriginal: Boolean,
		@SerializedName("is_ikb_official")
		val isOfficial: Boolean
)
