/*
 * Bundles the detail response for one resource: the resource, its extended state, video state,
 * author and lists of related designs, materials and packs. Gson fills each var from its JSON key.
 */
package cn.com.obdarix.ikebang.material.data.model

import cn.com.obdarix.ikebang.widget.prepareresouce.PrepareResourceModel
import cn.com.obdarix.ikebang.widget.teachingdesign.DesignModel
import cn.com.obdarix.ikebang.widget.teachingresouce.MaterialModel
import cn.com.obdarix.ikebang.widget.user.UserModel

import com.google.gson.annotations.SerializedName

data class ResourceWrapperModel(
        @SerializedName("isCollect")
        var isCollect: Int = 0,

        @SerializedName("video_data")
        var videoState: VideoState? = null,

        @SerializedName("resource")
        var resource: ResourceModel? = null,

        @SerializedName("resource_ext")
        var resourceState: ResourceState? = null,

        @SerializedName("relevent_design")
        var relativeDesign: List<DesignModel>? = null,

        @SerializedName("resource_des") // 素材
        var relativeMaterial: List<MaterialModel>? = null,

        @SerializedName("resource_pack") // 教案包
        var relativePack: List<PrepareResourceModel>? = null,


        @SerializedName("author")
        var author: UserModel? = null
){
    /**
     * Computed on every read, with no backing field; true only when isCollect is 0, so isCollect =
     * 1 gives false.
     */
    val isCollectable: Boolean
        get() = isCollect == 0
}
