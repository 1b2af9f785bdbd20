/*
 * Wraps the Gson-parsed "list" array of SchoolDataModelItem groups. Equality and hashing delegate
 * to the list, so items compare in order using SchoolDataModelItem.equals.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

class SchoolDataModel {
    @SerializedName("list")
    val schoolList: MutableList<SchoolDataModelItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolDataModel) return false

        if (this.schoolList != other.schoolList) return false

        return true
    }

    override fun hashCode(): Int {
        return schoolList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SchoolDataModel(school_list=${schoolList})"
    }
}
