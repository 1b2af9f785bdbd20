/*
 * Holds the read-aloud block that Gson nests inside QuestionInfo.readAloudInfo. Outside code can
 * read showAudio, the audio URL and contentInfo. The audio id and type stay private, but equals,
 * hashCode and toString still compare and print them.
 */
package cn.com.obdarix.ikebang.evaluation.data.model

import com.google.gson.annotations.SerializedName

class ReadAloudInfo {

    @SerializedName("is_show_audio")
    var showAudio = 0
        private set

    @SerializedName("read_aloud_audio_id")
    private var readAloudAudioId = 0

    @SerializedName("read_aloud_audio_url")
    var readAloudAudioUrl: String? = null
        private set

    @SerializedName("type")
    private var type = 0

    /**
     * Starts as an empty list through the no-arg constructor. An explicit JSON null can still make
     * Gson store null here, despite the non-null type.
     */
    @SerializedName("content_info")
    var contentInfo: List<ContentInfo> = emptyList()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReadAloudInfo) return false

        if (showAudio != other.showAudio) return false
        if (readAloudAudioId != other.readAloudAudioId) return false
        if (readAloudAudioUrl != other.readAloudAudioUrl) return false
        if (type != other.type) return false
        if (contentInfo != other.contentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showAudio
        result = 31 * result + readAloudAudioId
        result = 31 * result + (readAloudAudioUrl?.hashCode() ?: 0)
        result = 31 * result + type
        // The null check guards against the null that Gson can write into contentInfo. Without it,
        // such an object would throw here.
        result = 31 * result + (contentInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReadAloudInfo(showAudio=$showAudio, readAloudAudioId=$readAloudAudioId, readAloudAudioUrl=$readAloudAudioUrl, type=$type, contentInfo=$contentInfo)"
    }
}
