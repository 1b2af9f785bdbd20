/*
 * Gson-mapped stage entry with an id, a stage id and a name, each null when its key is absent.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class StageDataModel (
    @SerializedName("id") var id: String? = null,
    @SerializedName("stage_id") var stageId: String? = null,
    @SerializedName("name") var name: String? = null
)
