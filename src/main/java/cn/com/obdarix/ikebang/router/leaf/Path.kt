/*
 * Top-level functions that open app screens or fetch routed objects, mostly by building an ARouter
 * postcard for a path string, adding extras, and calling navigation(). Variants that take an
 * Activity and requestCode start the target for a result. The get* functions return what the route
 * yields, cast to Fragment or UserService. openMainPage and openLoginActivity use plain Intents
 * with action strings instead, and openMainPage asks getUserService() for the login state to
 * choose its action.
 */
package cn.com.obdarix.ikebang.router.leaf

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.com.obdarix.ikebang.router.service.UserService
import com.alibaba.android.arouter.launcher.ARouter

// 主页
fun openMainPage(context: Context, message: String = ""): Boolean {
    try {

        // This class-name intent is only a probe: it decides whether anything is launched. The
        // intent actually started is rebuilt from an action string below.
        var intent = Intent()
        intent.setClassName(context.packageName, "cn.com.obdarix.ikebang.MainActivity")
        // resolveActivity returns null when the package has no activity of that class name; only
        // when it resolves is anything launched.
        val activity = intent.resolveActivity(context.packageManager)
        if(activity != null){
            // The login check goes through the routed UserService on every call. A logged-in user
            // gets the main action; otherwise the user gets the login action.
            var tab = if(getUserService().isLogin()){
                "cn.com.obdarix.ikebang.main"
            } else "cn.com.obdarix.ikebang.login"

            // This replaces the probe, so the flag and extra below go on the new intent only.
            intent = Intent(tab)
            if (context !is Activity) {
                //非Activity，需要新的task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With the default empty message, no "message" extra is added at all.
            if (message.isNotEmpty()) {
                intent.putExtra("message", message)
            }
            context.startActivity(intent)
            return true
        }
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught here, for example when no activity handles the
        // chosen action. Any other exception propagates to the caller.
        e.printStackTrace()
    }

    // False covers both an unresolved MainActivity class and a caught launch failure. True means
    // startActivity returned.
    return false
}

// 设计包 详情
fun openDesignDetail(url: String) {
    // The key names passed to withString are the names the destination reads, so renaming one here
    // breaks that screen.
    ARouter.getInstance().build("/design/detail")
            .withString("url", url)
            .navigation()
}

// 素材包 详情
fun openMaterialDetail(url: String) {
    ARouter.getInstance().build("/material/detail")
            .withString("url", url)
            .navigation()
}

// 微课 播放
fun openMinicoursePlay(resourceId: String) {
    ARouter.getInstance().build("/minicourse/play")
            .withString("resourceId", resourceId)
            .navigation()
}

//修改扽号
fun openAccountSecurity() {
    ARouter.getInstance().build("/account/security")
            .navigation()
}

//通知公告列表
fun openAnnouncementList() {
    ARouter.getInstance().build("/announcement/list")
            .navigation()
}

//我的收藏
fun openMyCollect() {
    ARouter.getInstance().build("/my/collect")
            .navigation()
}

//注销账号
fun openDeleteAccount() {
    ARouter.getInstance().build("/user/delete_account")
            .navigation()
}

//注销账号验证手机号
fun openDeleteAccountVerify() {
    ARouter.getInstance().build("/user/delete_account_verify")
            .navigation()
}

//评估报告
fun openReportList() {
    ARouter.getInstance().build("/evaluation/report_list")
            .navigation()
}

//我的浏览
fun openMyHistory() {
    ARouter.getInstance().build("/my/history")
            .navigation()
}

//我的积分
fun openMyPoints() {
    ARouter.getInstance().build("/user/my_points")
            .navigation()

}

//积分明细
fun openPointsDetail() {
    ARouter.getInstance().build("/user/points_detail")
            .navigation()
}

//我的下载
fun openMyResource() {
    ARouter.getInstance().build("/my/resource")
            .navigation()
}

//系统设置
fun openMySetting() {
    ARouter.getInstance().build("/my/setting")
            .navigation()
}

//我的教学科目
fun openMyTeachSubject() {
    ARouter.getInstance().build("/teachsubject/my")
            .navigation()
}

//用户信息
fun openUserSetting() {
    ARouter.getInstance().build("/user/setting")
            .navigation()
}

// 备课包 详情
fun openPrepareDetail(url: String) {
    ARouter.getInstance().build("/prepare/detail")
            .withString("url", url)
            .navigation()
}

// 任务 详情信息
fun openTaskDetailInfo(taskId: String) {
    ARouter.getInstance().build("/teacher/task_detail_info")
            .withString("taskId", taskId)
            .navigation()
}


// 绑定页面
fun openBindPage(activity: Activity, requestCode: Int) {
    // Starting for a result means the caller's onActivityResult receives the outcome under
    // requestCode.
    ARouter.getInstance().build("/user/bind").navigation(activity, requestCode)
}

// 搜索页面
fun getSearchFragment(): Fragment {
    // The cast fails if the route yields null or something that is not a Fragment.
    return ARouter.getInstance().build("/main/search").navigation() as Fragment
}


// 用户数据服务
fun getUserService(): UserService {
    // The cast fails if nothing is registered at this path.
    return ARouter.getInstance().build("/user/userservice").navigation() as UserService
}

// 备课包首页
fun getLessonPrepareFragment(): Fragment {
    return ARouter.getInstance().build("/lesson/prepare").navigation() as Fragment
}

// 打开扫描页面
fun openScanCode(activity: Activity,requestCode: Int){
    return ARouter.getInstance().build("/zxing/scancode")
            .navigation(activity,requestCode)
}

fun openTeacherTasks(schoolId: Int){
    ARouter.getInstance().build("/teacher/tasks")
            .withInt("schoolId",schoolId)
            .navigation()
}
/**
 * With an activity, the task detail starts for a result under requestCode. With null, requestCode
 * is ignored and it starts plainly.
 */
fun openTaskDetail(activity: Activity?,requestCode: Int,taskId: String){
    val postcard = ARouter.getInstance().build("/teacher/task_detail")
            .withString("taskId", taskId)
    if(activity != null)
        postcard.navigation(activity, requestCode)
    else
        postcard.navigation()
}

fun openLoginActivity(context: Context) {
    // Unlike openMainPage, nothing is resolved or caught here, so a missing handler throws
    // ActivityNotFoundException to the caller.
    val intent = Intent("cn.com.obdarix.ikebang.login")
    if (context !is Activity) {
        //非Activity，需要新的task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

// 绑定页面
fun openBindInfoPage(activity: Activity, requestCode: Int) {
    ARouter.getInstance().build("/my/bindinfo").navigation(activity, requestCode)
}

// 我的页面
fun getMyFragment(): Fragment {
    return ARouter.getInstance().build("/user/my").navigation() as Fragment
}

//添加科目 返回科目页面
fun openAddSubjectPage(activity: AppCompatActivity, requestCode: Int) {
    // This is the same route as openAddSubjectWithGrades, but started for a result with no extras.
    ARouter.getInstance().build("/teachsubject/addsubject").navigation(activity, requestCode)
}

//添加科目 返回科目页面
fun openAddSubjectWithGrades(subjectId: String, gradeIds: List<String>) {
    // The list is copied into an ArrayList. withObject then turns it into a JSON string through
    // the SerializationService, which GsonServiceImpl provides.
    ARouter.getInstance().build("/teachsubject/addsubject")
            .withString("subjectId", subjectId)
            .withObject("gradeIds", ArrayList(gradeIds))
            .navigation()
}

fun openBookDetail(bookId: String) {
    val postcard = ARouter.getInstance().build("/book/detail")
    postcard.withString("bookId", bookId)
    postcard.navigation()
}

fun openBrowser(url: String, customTitle: String?=null, hasShare: Boolean = true) {
    val postcard = ARouter.getInstance().build("/browser/browser")
    postcard.withString("url", url)
    // A null customTitle is still put as an extra, so the target receives null for that key.
    postcard.withString("customTitle", customTitle)
    postcard.withBoolean("hasShare", hasShare)
    postcard.navigation()
}

//打开视频微课
fun openVideoFloat(mongoId: String, pic: String, lessonName: String, lessonId: String,
                   needUnLock: String, unLockPoints: String, userPoints: String){
    val postcard = ARouter.getInstance().build("/video/float")
    postcard.withString("mongoId", mongoId)
    postcard.withString("pic", pic)
    postcard.withString("lessonName", lessonName)
    postcard.withString("lessonId", lessonId)
    // Only needUnLock is converted to an Int. For example, "1" becomes 1, while "" or "yes" throws
    // NumberFormatException before navigating. The points values stay strings.
    postcard.withInt("needUnLock", needUnLock.toInt())
    postcard.withString("unLockPoints", unLockPoints)
    postcard.withString("userPoints", userPoints)
    postcard.navigation()
}

fun openEvaluation(lessonId: Int, isShowAnalysis: Boolean) {
    val postcard = ARouter.getInstance().build("/evaluation/evaluation")
    postcard.withInt("lessonId", lessonId)
    postcard.withBoolean("isShowAnalysis", isShowAnalysis)
    postcard.navigation()
}

fun openEvaluationResult(lessonId: Int) {
    val postcard = ARouter.getInstance().build("/evaluation/result")
    postcard.withInt("lessonId", lessonId)
    postcard.navigation()
}

fun openSchoolList(schoolList :List<Any>){
    var postcard = ARouter.getInstance().build("/teacher/school_list")
    // The list is passed as-is and is serialized to JSON the same way as gradeIds.
    postcard.withObject("schoolList", schoolList)
    postcard.navigation()
}

fun openTaskRecordVideo(taskId: String, type: Int){
    val postcard = ARouter.getInstance().build("/teacher/task_detail_record_video")
    postcard.withString("taskId", taskId)
    postcard.withInt("type", type)
    postcard.navigation()
}

fun openTaskTables(activity: Activity, requestCode: Int, taskId: String){
    val postcard = ARouter.getInstance().build("/teacher/task_tables")
    postcard.withString("taskId", taskId)
    // The result comes back to activity under requestCode.
    postcard.navigation(activity, requestCode)
}

fun openTaskUploadVideo(videoPath: String, taskId: String, activity: Activity, requestCode: Int){
    val postcard = ARouter.getInstance().build("/teacher/task_upload_video")
    postcard.withString("videoPath", videoPath)
    postcard.withString("taskId", taskId)
    // The video path and task id travel as strings, and the result returns to activity under
    // requestCode.
    postcard.navigation(activity, requestCode)
}
