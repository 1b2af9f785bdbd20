/*
 * A subject parsed by Gson, with an id and a name.
 */
package cn.com.obdarix.ikebang.teachsubject.data.model

import com.google.gson.annotations.SerializedName

open class SubjectModel {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""
}
