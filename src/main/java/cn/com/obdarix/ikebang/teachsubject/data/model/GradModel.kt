/*
 * A grade parsed by Gson, with an id and a name.
 */
package cn.com.obdarix.ikebang.teachsubject.data.model

import com.google.gson.annotations.SerializedName

open class GradModel {
    /**
     * When parsing, the id is read from either "id" or "grade_id".
     */
    @SerializedName(value = "id", alternate = ["grade_id"])
    var id: String = ""

    @SerializedName("name")
    var name: String = ""
}
