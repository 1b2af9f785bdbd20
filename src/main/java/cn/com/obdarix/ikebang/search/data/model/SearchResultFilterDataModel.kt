/*
 * Gson-mapped filter entry that ties an id and name to a stage and to its units from the "unit"
 * key.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchResultFilterDataModel (
    @SerializedName("id") val id: String,
    @SerializedName("stage_id") val stageId: String,
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unitList: ArrayList<UnitDataModel>
    )
