/*
 * Gson-mapped record for one teaching design, holding flags, integer status codes, counters and
 * display names read from JSON under the keys in the SerializedName annotations. Setters are
 * private, so values come only from deserialization or from the field initializers. Gson keeps
 * those initial values when a key is absent, because the class has a no-argument constructor.
 * Equality, hashing and the string form cover all eighteen fields.
 */
package cn.com.obdarix.ikebang.widget.teachingdesign

import com.google.gson.annotations.SerializedName

class DesignModel {
    /**
     * id and description have no getter; only equals, hashCode and toString read them.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("is_recommend")
    var isRecommend: Boolean = false
        private set

    @SerializedName("is_original")
    var isOriginal: Boolean = false
        private set

    /**
     * The is_public key is read into an Int, not a Boolean, so the JSON must carry a number here;
     * when the key is absent the value stays 0.
     */
    @SerializedName("is_public")
    var state: Int = 0
        private set

    /**
     * Integer code from apply_status, which stays 0 when the key is missing.
     */
    @SerializedName("apply_status")
    var applyStatus: Int = 0
        private set

    /**
     * Kept as a String, unlike the Int counters viewNum and downloadNum, so callers must parse it
     * before doing any arithmetic.
     */
    @SerializedName("resource_count")
    var resourceCount: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("view_num")
    var viewNum: Int = 0
        private set

    @SerializedName("stage_name")
    var stageName: String? = null
        private set

    @SerializedName("subject_name")
    var subjectName: String? = null
        private set

    @SerializedName("version_name")
    var versionName: String? = null
        private set

    @SerializedName("book_name")
    var bookName: String? = null
        private set

    @SerializedName("unit_name")
    var unitName: String? = null
        private set

    /**
     * A display string as received, not a parsed time value.
     */
    @SerializedName("upload_time_format")
    var uploadTimeFormat: String? = null
        private set

    @SerializedName("download_num")
    var downloadNum: Int = 0
        private set

    @SerializedName("icon")
    var icon: String? = null
        private set

    /**
     * Compares all eighteen fields in declaration order and returns at the first difference; a
     * null String field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DesignModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (isRecommend != other.isRecommend) return false
        if (isOriginal != other.isOriginal) return false
        if (state != other.state) return false
        if (applyStatus != other.applyStatus) return false
        if (resourceCount != other.resourceCount) return false
        if (url != other.url) return false
        if (viewNum != other.viewNum) return false
        if (stageName != other.stageName) return false
        if (subjectName != other.subjectName) return false
        if (versionName != other.versionName) return false
        if (bookName != other.bookName) return false
        if (unitName != other.unitName) return false
        if (uploadTimeFormat != other.uploadTimeFormat) return false
        if (downloadNum != other.downloadNum) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // Booleans contribute 1 or 0 and Int fields are added as they are; the Int arithmetic
        // wraps on overflow rather than failing.
        result = 31 * result + (if (isRecommend) 1 else 0)
        result = 31 * result + (if (isOriginal) 1 else 0)
        result = 31 * result + state
        result = 31 * result + applyStatus
        result = 31 * result + (resourceCount?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + viewNum
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (versionName?.hashCode() ?: 0)
        result = 31 * result + (bookName?.hashCode() ?: 0)
        result = 31 * result + (unitName?.hashCode() ?: 0)
        result = 31 * result + (uploadTimeFormat?.hashCode() ?: 0)
        result = 31 * result + downloadNum
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels here differ from several property names (recommend, modifyStatus, readNum,
        // uploadTimeStr, iconUrl), so search logs by these labels.
        return "DesignModel(id=$id, name=$name, description=$description, recommend=$isRecommend, isOriginal=$isOriginal, state=$state, modifyStatus=$applyStatus, resourceCount=$resourceCount, url=$url, readNum=$viewNum, stageName=$stageName, subjectName=$subjectName, versionName=$versionName, bookName=$bookName, unitName=$unitName, uploadTimeStr=$uploadTimeFormat, downloadNum=$downloadNum, iconUrl=$icon)"
    }
}
