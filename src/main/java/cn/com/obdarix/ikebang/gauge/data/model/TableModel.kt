/*
 * Gson-mapped table read from the gauge_list array of TableListModel. Its gange_options key fills
 * tableItems with TableItemModel rows, and each row holds Option lists, so the data nests three
 * levels deep.
 */
package cn.com.obdarix.ikebang.gauge.data.model

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: comment_placeholder fills suggestHint,
 * is_show_comment fills showSuggest as an Int, and show_comment fills suggest, which defaults to
 * "" rather than null.
 */
data class TableModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("scene_type_name")
    var typeName: String? = null,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("comment_placeholder")
    var suggestHint: String? = null,
    @SerializedName("is_show_comment")
    var showSuggest: Int = 0,
    @SerializedName("show_comment")
    var suggest: String = "",
    @SerializedName("finish_status")
    var status: Int = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("temp_id")
    var tempId: String? = null,
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("listening_template_id")
    var listeningTemplateId: String? = null,
    @SerializedName("task_status")
    var taskStatus: Int = 0,
    @SerializedName("gange_options")
    var tableItems: List<TableItemModel>? = null
)
