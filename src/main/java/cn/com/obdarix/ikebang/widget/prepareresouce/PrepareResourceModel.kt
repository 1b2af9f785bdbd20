/*
 * Gson-mapped record for one prepared resource: each field is filled from the JSON key named in
 * its SerializedName annotation, and the private setters leave deserialization as the only writer.
 * Equality, hashing and the string form cover all eleven fields, including the three private
 * identifiers that have no getter.
 */
package cn.com.obdarix.ikebang.widget.prepareresouce

import com.google.gson.annotations.SerializedName

class PrepareResourceModel {
    /**
     * id, bookId and unitId have no accessor and are read only by equals, hashCode and toString.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("book_id")
    private var bookId:String? = null

    @SerializedName("unit_id")
    private var unitId: String? = null

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("tag_name")
    var tagName: String? = null
        private set

    @SerializedName("stage_name")
    var stageName: String? = null
        private set

    @SerializedName("book_name")
    var bookName: String? = null
        private set

    @SerializedName("subject_name")
    var subjectName: String? = null
        private set

    @SerializedName("unit_name")
    var unitName: String? = null
        private set

    @SerializedName("version_name")
    var versionName: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    /**
     * Two instances are equal only when every field matches, with two nulls counting as equal, so
     * identical JSON yields equal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepareResourceModel) return false

        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (unitId != other.unitId) return false
        if (name != other.name) return false
        if (tagName != other.tagName) return false
        if (stageName != other.stageName) return false
        if (bookName != other.bookName) return false
        if (subjectName != other.subjectName) return false
        if (unitName != other.unitName) return false
        if (versionName != other.versionName) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier hash over the fields in the same order as equals; a null field adds 0,
        // so an instance with every field null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (unitId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tagName?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (bookName?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (unitName?.hashCode() ?: 0)
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the private fields too, so logs show the identifiers that the getters hide.
     */
    override fun toString(): String {
        return "PrepareResourceModel(id=$id, bookId=$bookId, unitId=$unitId, name=$name, tagName=$tagName, stageName=$stageName, bookName=$bookName, subjectName=$subjectName, unitName=$unitName, versionName=$versionName, url=$url)"
    }
}
