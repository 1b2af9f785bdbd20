/*
 * Gson model for one resource's detail response. It carries the caller's collect and agree flags,
 * video and extension status, the resource itself, its related designs, materials and packs, its
 * comment tags and its author. Every property except the two integer flags is nullable, so a key
 * missing from the JSON leaves that property null. isCollect and isAgreeWith are the only vars.
 */
package cn.com.obdarix.ikebang.resource.material.data.model

import cn.com.obdarix.ikebang.widget.prepareresouce.PrepareResourceModel
import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import cn.com.obdarix.ikebang.widget.user.UserModel

import com.google.gson.annotations.SerializedName

data class ResourceWrapperModel(
        @SerializedName("isCollect") var isCollect: Int,
        @SerializedName("isAgreeWith") var isAgreeWith: Int,
        @SerializedName("video_data") val videoState: VideoState?,
        @SerializedName("resource") val resource: ResourceModel?,
        @SerializedName("resource_ext") val resourceState: ResourceState?,
        @SerializedName("relevent_design") val relativeDesign: List<DesignModel>?,
        @SerializedName("resource_des") val relativeMaterial: List<MaterialModel>?,
        @SerializedName("resource_pack") val relativePack: List<PrepareResourceModel>?,
        @SerializedName("comment_tag") val commentTagList: List<MiniCourseEvaluationTagModel>?,
        @SerializedName("author") val author: UserModel?
) {
    /**
     * True only when isCollect is exactly 0, so any other value, such as 1 or 2, counts as
     * collected.
     */
    val isNotCollected: Boolean get() = isCollect == 0

    /**
     * Lists every constructor property in declaration order under its Kotlin name, not its JSON
     * key.
     */
    override fun toString(): String {
        return "ResourceWrapperModel(isCollect=$isCollect, isAgreeWith=$isAgreeWith, videoState=$videoState, " +
                "resource=$resource, resourceState=$resourceState, relativeDesign=$relativeDesign, " +
                "relativeMaterial=$relativeMaterial, relativePack=$relativePack, " +
                "commentTagList=$commentTagList, author=$author)"
    }
}
