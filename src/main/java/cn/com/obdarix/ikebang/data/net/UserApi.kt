/*
 * Declares the account and profile endpoints as a Retrofit interface, with every call sent as a
 * POST to a path resolved against the client's base URL. Most methods are form-encoded, so each
 * @Field parameter becomes a name=value pair in the body. Calls that return Completable only
 * report success or failure, while Single calls deliver the response body parsed into the named
 * model. Nothing is sent until the returned Rx type is subscribed. Two paths are each shared by
 * two methods and told apart only by the fields sent: resetpass by sendResetPasswordCode and
 * resetPassword, and phoneregister by sendRegisterCode and registerByPhone. In thirdPlatLogin,
 * callers may omit bind, which then goes out as "0". uploadPortrait is the only multipart call;
 * the quotes inside its part name make the header read name="picture"; filename="image".
 */
package cn.com.obdarix.ikebang.data.net

import cn.com.obdarix.ikebang.data.model.AccountBindingStatusDataModel
import cn.com.obdarix.ikebang.data.model.BindInfo
import cn.com.obdarix.ikebang.data.model.CollectDataModel
import cn.com.obdarix.ikebang.data.model.HeadPhotoModel
import cn.com.obdarix.ikebang.data.model.HistoryDataModel
import cn.com.obdarix.ikebang.data.model.LoginDataModel
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.data.model.ProfessionalTitleDataModel
import cn.com.obdarix.ikebang.data.model.RegisterInviteDataModel
import cn.com.obdarix.ikebang.data.model.SchoolDataModel
import cn.com.obdarix.ikebang.data.model.ScoreCheckResult
import cn.com.obdarix.ikebang.data.model.UserEducationDataModel

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 个人资料.
 */
interface UserApi {

    /**
     * 修改性别
     */
    @POST("setgender")
    @FormUrlEncoded
    fun setGender(@Field("gender") gender: Int): Completable


    /**
     * 检测是否是手机登录
     */
    @POST("loginincheckphone")
    @FormUrlEncoded
    fun checkLoginPhone(@Field("number") phone: String?): Completable


    /**
     * 获取头像
     */
    @POST("randimage")
    fun getRandomImage(): Single<HeadPhotoModel>

    /**
     * 获取我的收藏列表
     */
    @POST("getmycol")
    @FormUrlEncoded
    fun getCollects(@Field("type") type: Int, @Field("page") page: Int): Single<List<CollectDataModel>>

    /**
     * 用户登陆
     */
    @POST("loginin")
    @FormUrlEncoded
    fun login(
        @Field("username") userName: String,
        @Field("password") password: String,
    ): Single<LoginDataModel>

    /**
     * 检测第三方是否绑定手机.
     */
    @POST("checktppbindphoneuse")
    @FormUrlEncoded
    fun checkThirdPartyBindPhoneUse(
        @Field("tp") tp: String,
        @Field("sid") sid: String,
        @Field("unionid") union_id: String,
    ): Single<BindInfo>

    /**
     * 重置密码
     */
    @POST("resetpass")
    @FormUrlEncoded
    fun resetPassword(
        @Field("number") number: String,
        @Field("password") password: String,
        @Field("mobileverify") code: String,
        @Field("type") type: String,
    ): Single<LoginDataModel>

    /**
     * 手机号注册
     */
    @POST("phoneregister")
    @FormUrlEncoded
    fun registerByPhone(
        @Field("number") number: String,
        @Field("password") password: String,
        @Field("type") type: String,
        @Field("code") code: String,
        @Field("mobileverify") verifyCode: String,
    ): Single<LoginDataModel>

    /**
     * 第三方登录
     */
    @POST("tplogin")
    @FormUrlEncoded
    fun thirdPlatLogin(
        @Field("sid") sid: String,
        @Field("access_token") accessToken: String,
        @Field("nickname") nickName: String,
        @Field("img") imageUrl: String,
        @Field("sex") gender: String,
        @Field("tp") tp: String,
        @Field("unionid") union_id: String = "",
        @Field("bind") bind: String = "0",
        @Field("phone") phone: String,
        @Field("code") code: String,
    ): Single<LoginDataModel>

    /**
     * 修改头像
     */
    @POST("uploadportrait")
    @Multipart
    fun uploadPortrait(@Part("picture\"; filename=\"image") file: RequestBody): Single<HeadPhotoModel>

    /**
     * 修改教育程度
     */
    @POST("seteducation")
    @FormUrlEncoded
    fun setEducation(@Field("education_id") educationId: Int): Completable

    /**
     * 专业职称设置
     */
    @POST("setprotitle")
    @FormUrlEncoded
    fun setProfessionalTitle(@Field("title_id") titleId: String): Completable

    /**
     * 检测是否可更换手机号
     */
    @POST("setcheckphone")
    @FormUrlEncoded
    fun setCheckPhone(@Field("old_phone") oldPhone: String, @Field("new_phone") newPhone: String): Completable

    /**
     * 更换用户手机号
     */
    @POST("setphone")
    @FormUrlEncoded
    fun changePhone(
        @Field("old_phone") oldPhone: String,
        @Field("new_phone") newPhone: String, @Field("code") code: String,
    ): Completable


    /**
     * Sends the four string fields codeid, keyid, uuid and status as a form-encoded body to
     * scancode, and each value is passed through unchanged. Because the return type is
     * Completable, any body the server sends back is not read. The caller sees either completion
     * or an error, so a failed request has to be handled in the subscriber's error path. As with
     * the other methods, nothing is posted until the Completable is subscribed, and subscribing
     * twice sends the request twice.
     */
    @POST("scancode")
    @FormUrlEncoded
    fun scanCode(
        @Field("codeid") codeid: String,
        @Field("keyid") keyid: String,
        @Field("uuid") uuid: String,
        @Field("status") status: String,
    ): Completable


    /**
     * 设置学校信息
     */
    @POST("setschool")
    @FormUrlEncoded
    fun setSchool(
        @Field("province_id") provinceId: String,
        @Field("city_id") cityId: String,
        @Field("county_id") countyId: String,
        @Field("school_name") schoolName: String,
        @Field("school_id") schoolId: String,
    ): Completable


    /**
     * 获取专业职称列表
     */
    @POST("getprotitle")
    fun getProfessionalTitles(): Single<List<ProfessionalTitleDataModel>>

    /**
     * 退出登录
     */
    @POST("loginout")
    fun logout(): Completable

    /**
     * 设置用户昵称
     */
    @POST("setnickname")
    @FormUrlEncoded
    fun setNickname(@Field("nickname") nickname: String): Completable

    /**
     * 找回密码发送验证码
     * number:输入的手机号
     */
    @POST("resetpass")
    @FormUrlEncoded
    fun sendResetPasswordCode(@Field("number") number: String, @Field("type") type: String): Completable

    /**
     * 浏览记录
     */
    @POST("gethistory")
    @FormUrlEncoded
    fun getHistory(@Field("page") page: Int): Single<List<HistoryDataModel>>

    /**
     * 设置用户信息
     * user_type 用户身份
     */
    @POST("setuseraccess")
    @FormUrlEncoded
    fun setUserAccess(@Field("user_type") userType: Int): Completable

    /**
     * 发送绑定手机号验证码
     */
    @POST("bindphonecode")
    @FormUrlEncoded
    fun sendBindPhoneCode(@Field("phone") phone: String): Completable

    /**
     * 修改登录密码
     */
    @POST("setpass")
    @FormUrlEncoded
    fun changePassword(
        @Field("oldpass") oldPass: String,
        @Field("newpass") newPass: String,
    ): Completable

    /**
     * 第三方账号绑定状态
     */
    @POST("accountbindstatus")
    fun getAccountBindingStatus(): Single<AccountBindingStatusDataModel>

    /**
     * 注销账号
     */
    @POST("cancelaccount")
    @FormUrlEncoded
    fun cancelAccount(@Field("code") code: String): Completable

    /**
     * 发送注册验证码
     */
    @POST("phoneregister")
    @FormUrlEncoded
    fun sendRegisterCode(@Field("number") number: String, @Field("type") type: String): Completable

    /**
     * 获取用户信息
     */
    @POST("getuser")
    fun getUser(): Single<LoginUserModel>

    /**
     * 用户资料分数检测
     */
    @POST("ajaxcheckusermaterial")
    fun checkUserMaterial(): Single<ScoreCheckResult>

    /**
     * 获取地址【省市区】
     */
    @POST("getcity")
    @FormUrlEncoded
    fun getCity(@Field("type") type: String, @Field("id") id: String): Single<SchoolDataModel>

    /**
     * 获取注册页是否有邀请注册的活动
     */
    @POST("hasinviteactivity")
    fun hasInviteActivity(): Single<RegisterInviteDataModel>

    /**
     * 免密登录
     */
    @POST("nopwdloginin")
    @FormUrlEncoded
    fun loginWithoutPassword(@Field("number") phone: String, @Field("mobileverify") verifyCode: String): Single<LoginDataModel>


    /**
     * 获取用户教育程度
     */
    @POST("geteducation")
    fun getEducations(): Single<List<UserEducationDataModel>>
}
