/*
 * Gson-mapped account binding state: phone number plus QQ, WeChat and Weibo ids, all nullable
 * since any may be missing.
 */
package cn.com.obdarix.ikebang.data.model

import com.google.gson.annotations.SerializedName

data class AccountBindingStatusDataModel(
        @SerializedName("phone")
        val phoneNum: String?,
        @SerializedName("qq_sid")
        val qqSid: String?,
        @SerializedName("weixin_sid")
        val weixinSid: String?,
        @SerializedName("weibo_sid")
        val weiboSid: String?
)
