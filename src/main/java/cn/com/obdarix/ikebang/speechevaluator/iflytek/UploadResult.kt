package cn.com.obdarix.ikebang.speechevaluator.iflytek

import com.google.gson.annotations.SerializedName

/** The uploaded recording: its id and the address it plays from. */
data class UploadResult(
    @SerializedName("audio_id")
    val audioId: String,
    @SerializedName("audio_url")
    val audioUrl: String
)
