/*
 * Holds a titled group of books as Gson parses it: a private type, a title and a BookDataModel
 * list. Equality and hashing cover all three fields and compare the books element by element.
 */
package cn.com.obdarix.ikebang.prepare.data.model

import com.google.gson.annotations.SerializedName

class BookDrawerModel {
    @SerializedName("type")
    private val type: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("books")
    val books: List<BookDataModel>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookDrawerModel) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (books != other.books) return false

        return true
    }

    override fun hashCode(): Int {
        // E.g. type null, title "a" (hash 97), books null: 0, then 31 * 0 + 97 = 97, then 31 * 97
        // + 0 = 3007.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (books?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookDrawerModel(type=$type, title=$title, books=$books)"
    }


}
