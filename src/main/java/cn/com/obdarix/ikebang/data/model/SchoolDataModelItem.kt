/*
 * Holds one group from the school list: an "index" string and its nested Item list, both parsed by
 * Gson. The safe call on index guards against Gson writing null into the non-null field, which
 * then hashes as 0. Items compare in order.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class SchoolDataModelItem {
    @SerializedName("index")
    val index: String = ""

    @SerializedName("items")
    val items: MutableList<Item>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolDataModelItem) return false

        if (this.index != other.index) return false
        if (this.items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchoolDataModelItem(index=$index, items=$items)"
    }
}
