/*
 * Holds one book entry as Gson parses it from JSON: ids, grade, cover picture, type, subject,
 * version and stage names, stage colour and a book link. equals, hashCode and toString cover all
 * eleven fields, private ones included, so BookDrawerModel book lists compare book by book.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import com.google.gson.annotations.SerializedName

class BookDataModel {
    /**
     * Private fields are still filled by Gson and read by equals and hashCode; a key absent from
     * the JSON leaves its field null.
     */
    @SerializedName("id")
    private val id: String? = null

    @SerializedName("book_id")
    val bookId: String? = null

    @SerializedName("grade")
    val grade: String? = null

    @SerializedName("pic")
    val pic: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("subject_name")
    val subjectName: String? = null

    @SerializedName("version_name")
    val versionName: String? = null

    @SerializedName("stage_name")
    val stageName: String? = null

    @SerializedName("stage_id")
    private val stageId: String? = null

    @SerializedName("stage_color")
    val stageColor: String? = null

    @SerializedName("book_url")
    private val bookUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookDataModel) return false

        // Compares the same eleven fields that hashCode uses, so equal books always hash alike.
        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (grade != other.grade) return false
        if (pic != other.pic) return false
        if (type != other.type) return false
        if (subjectName != other.subjectName) return false
        if (versionName != other.versionName) return false
        if (stageName != other.stageName) return false
        if (stageId != other.stageId) return false
        if (stageColor != other.stageColor) return false
        if (bookUrl != other.bookUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in as 31 * result + hash, with null as 0; e.g. with only bookId set to "a"
        // (hash 97) and every other field null, the result is 97 times 31 to the ninth power,
        // wrapped to Int, because nine fields follow bookId.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (grade?.hashCode() ?: 0)
        result = 31 * result + (pic?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (stageId?.hashCode() ?: 0)
        result = 31 * result + (stageColor?.hashCode() ?: 0)
        result = 31 * result + (bookUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookDataModel(id=$id, bookId=$bookId, grade=$grade, pic=$pic, type=$type, subjectName=$subjectName, versionName=$versionName, stageName=$stageName, stageId=$stageId, stageColor=$stageColor, bookUrl=$bookUrl)"
    }
}
