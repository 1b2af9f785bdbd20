/*
 * Holds one score rule as Gson parses it: an integer item_type plus four strings under the
 * no_original, original, recommend and name keys. Only itemType and noOriginal can be read from
 * outside. equals compares all five fields. hashCode starts from itemType itself, so itemType 3
 * with every string null gives 3, 93, 2883, 89373 and finally 2770563.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class ScoreRule {
    @SerializedName("item_type")
    val itemType: Int = 0

    @SerializedName("no_original")
    val noOriginal: String? = null

    @SerializedName("original")
    private val original: String? = null

    @SerializedName("recommend")
    private val recommend: String? = null

    @SerializedName("name")
    private val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreRule) return false

        if (itemType != other.itemType) return false
        if (noOriginal != other.noOriginal) return false
        if (original != other.original) return false
        if (recommend != other.recommend) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + (noOriginal?.hashCode() ?: 0)
        result = 31 * result + (original?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScoreRule(itemType=$itemType, noOriginal=$noOriginal, original=$original, recommend=$recommend, name=$name)"
    }
}
