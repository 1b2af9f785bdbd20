/*
 * Holds one book's catalog as Gson parses it from JSON: ids and display names for subject, version
 * and stage, a share link, and the units as UnitDataModel entries. Equality covers all ten fields,
 * private ones included, and recurses into the units, so two catalogs match only if every unit and
 * unit item matches too.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import com.google.gson.annotations.SerializedName

class BookCataLogDataModel {

    /**
     * Gson fills each field from its SerializedName key; the no-arg construction runs these
     * initializers, so a key missing from the JSON leaves the field null.
     */
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("subject_id")
    private val subjectId: String? = null

    @SerializedName("version_id")
    private val versionId: String? = null

    @SerializedName("stage_id")
    private val stageId: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("subject_name")
    val subjectName: String? = null

    @SerializedName("version_name")
    val versionName: String? = null

    @SerializedName("stage_name")
    private val stageName: String? = null

    @SerializedName("unit")
    val unitList: List<UnitDataModel>? = null

    @SerializedName("share_url")
    val shareUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookCataLogDataModel) return false

        if (id != other.id) return false
        if (subjectId != other.subjectId) return false
        if (versionId != other.versionId) return false
        if (stageId != other.stageId) return false
        if (name != other.name) return false
        if (subjectName != other.subjectName) return false
        if (versionName != other.versionName) return false
        if (stageName != other.stageName) return false
        if (unitList != other.unitList) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields equals uses as 31 * result + field hash, with null counted as 0;
        // e.g. if only name were set, the result is name.hashCode() times 31 to the fifth power,
        // wrapped to Int, since five fields follow it.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + (versionId?.hashCode() ?: 0)
        result = 31 * result + (stageId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (unitList?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints shareUrl under the label url.
        return "BookCataLogDataModel(id=$id, subjectId=$subjectId, versionId=$versionId, stageId=$stageId, name=$name, subjectName=$subjectName, versionName=$versionName, stageName=$stageName, unitList=$unitList, url=$shareUrl)"
    }

}
