/*
 * One subject the user teaches, along with its grades. removeTeachSubject sends its subject and
 * grade ids.
 */
package cn.com.obdarix.ikebang.teachsubject.data.model

import com.google.gson.annotations.SerializedName

data class SubjectWithGradeModel(

    @SerializedName("id")
    val id: String,

    /**
     * 学科详情
     */
    @SerializedName("subject")
    val subject: SubjectModel,

    /**
     * 年级详情
     */
    @SerializedName("grades")
    val grads: List<GradModel>
)
