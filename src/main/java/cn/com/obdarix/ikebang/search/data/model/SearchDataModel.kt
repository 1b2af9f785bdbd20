/*
 * Gson-mapped entry with an id, a name and the StageDataModel list read from the "book" key.
 */
package cn.com.obdarix.ikebang.search.data.model

import com.google.gson.annotations.SerializedName

data class SearchDataModel (
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("book") var bookList: List<StageDataModel>? = null
)
