/*
 * Holds one item of a unit as Gson parses it: a tag name, a name, a paper status code and label,
 * begin and end time strings, a link, and a private id, stage name and userPaper flag. Equality
 * and hashing span all ten fields, so unit and catalog comparisons depend on every one of them.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import com.google.gson.annotations.SerializedName

class UnitItemDataModel {

    @SerializedName("id")
    private val id: String? = null

    // 标签名
    @SerializedName("tag_name")
    val tagName: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("stage_name")
    private val stageName: String? = null

    @SerializedName("paper_status_name")
    val paperStatusName: String? = null

    /**
     * Unlike the nullable strings, a missing paper_status key leaves 0 and a missing user_paper
     * key leaves false, so an absent key looks the same as an explicit 0 or false.
     */
    @SerializedName("paper_status")
    val paperStatus: Int = 0

    @SerializedName("user_paper")
    private val userPaper:Boolean = false

    @SerializedName("begin_time_format")
    val beginTimeFormat: String? = null

    @SerializedName("end_time_format")
    val endTimeFormat: String? = null

    @SerializedName("url")
    val url: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitItemDataModel) return false

        if (id != other.id) return false
        if (tagName != other.tagName) return false
        if (name != other.name) return false
        if (stageName != other.stageName) return false
        if (paperStatusName != other.paperStatusName) return false
        if (paperStatus != other.paperStatus) return false
        if (userPaper != other.userPaper) return false
        if (beginTimeFormat != other.beginTimeFormat) return false
        if (endTimeFormat != other.endTimeFormat) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (tagName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (paperStatusName?.hashCode() ?: 0)
        // The Int is added directly and the Boolean as 1 or 0; e.g. with result 10, paperStatus 2
        // gives 31 * 10 + 2 = 312, then userPaper true gives 31 * 312 + 1 = 9673.
        result = 31 * result + paperStatus
        result = 31 * result + (if (userPaper) 1 else 0)
        result = 31 * result + (beginTimeFormat?.hashCode() ?: 0)
        result = 31 * result + (endTimeFormat?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Log labels differ from the property names: paperStatusName prints as paperStateName,
        // paperStatus as paperState, and userPaper as isCompleted.
        return "UnitItemDataModel(id=$id, tagName=$tagName, name=$name, stageName=$stageName, paperStateName=$paperStatusName, paperState=$paperStatus, isCompleted=$userPaper, beginTimeFormat=$beginTimeFormat, endTimeFormat=$endTimeFormat, url=$url)"
    }

}
