/*
 * Gson model of a stage with its id, name and grades; properties start empty and keep that value
 * for keys the JSON lacks.
 */
package cn.com.obdarix.ikebang.teachsubject.data.model

import com.google.gson.annotations.SerializedName

class StageModel {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("grades")
    var grades: List<GradModel> = emptyList()
}
