package cn.com.obdarix.ikebang.teachsubject.data.model

import com.google.gson.annotations.SerializedName

/**
 * 获取教师信息返回类型
 */
data class CertificateModel(
    @SerializedName("id")
    val id: String,

    /**
     * 用户ID
     */
    @SerializedName("uid")
    val uid: String,

    /**
     * 教师证照片路径
     */
    @SerializedName("pic")
    val picture: String,

    /**
     * 审核不通过原因
     */
    @SerializedName("auth_reason")
    val authReason: String,

    /**
     * 申请编号
     */
    @SerializedName("apply_number")
    val idNumber: String,

    /**
     * 教师认证状态
     */
    @SerializedName("auth_status")
    val certificateStatus: Int,

    /**
     * 学科名称
     */
    @SerializedName("subject_name")
    val subject: String,

    /**
     * 学段名称
     */
    @SerializedName("stage_name")
    val state: String,

    @SerializedName("real_name")
    val name: String,

    /**
     * 教师认证状态名称
     */
    @SerializedName("auth_status_name")
    val certificateStatusName: String,

    /**
     * 可能是认为时间
     */
    @SerializedName("apply_time_format")
    val certificateTime: String
)
