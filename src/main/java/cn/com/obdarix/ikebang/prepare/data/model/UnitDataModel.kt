/*
 * Holds one catalog unit as Gson parses it: a private id and seqId, a name, and its items as
 * UnitItemDataModel entries, which BookCatalogItemModel turns into tags. equals and hashCode use
 * all four fields and recurse into the item list.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import com.google.gson.annotations.SerializedName

class UnitDataModel {

    @SerializedName("id")
    private val id: String? = null

    @SerializedName("seqid")
    private val seqId: String? = null

    @SerializedName("name")
    val name: String? = null

    /**
     * Null when the list key is absent; BookCatalogItemModel requires it to be non-null.
     */
    @SerializedName("list")
    val unitItemList: List<UnitItemDataModel>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitDataModel) return false

        if (id != other.id) return false
        if (seqId != other.seqId) return false
        if (name != other.name) return false
        if (unitItemList != other.unitItemList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (seqId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (unitItemList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnitDataModel(id=$id, seqId=$seqId, name=$name, unitItemList=$unitItemList)"
    }

}
