/*
 * Gson model for one content segment keyed by seqid, carrying source and xunfei text, an is_center
 * integer flag and optional nested ProseInfo.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ContentInfo(
    @SerializedName("source_content")
    val sourceContent: String?,
    @SerializedName("xunfei_content")
    val xunfeiContent: String?,
    @SerializedName("seqid")
    val seqId: Int,
    @SerializedName("is_center")
    val isCenter: Int,
    @SerializedName("prose_info")
    val proseInfo: ProseInfo?
)
