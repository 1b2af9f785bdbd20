/*
 * Gson model pairing a source text with its xunfei text, nested inside ContentInfo.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

data class ProseInfo(
        @SerializedName("source_content")
        val sourceContent: String?,
        @SerializedName("xunfei_content")
        val xunfeiContent: String?
)
