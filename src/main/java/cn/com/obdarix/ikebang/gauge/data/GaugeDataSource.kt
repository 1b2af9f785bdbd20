/*
 * Wraps GaugeApi so callers never touch the api directly. Each method passes its arguments through
 * to one api call and hands back the Single or Completable that call returns, without subscribing
 * to it. The api given to the constructor is the only state. uploadVideo is the one method with
 * its own logic: it builds three multipart parts and passes them to api.uploadVideo in the order
 * that method takes them.
 */
package cn.com.obdarix.ikebang.gauge.data

import cn.com.obdarix.ikebang.gauge.data.model.School
import cn.com.obdarix.ikebang.gauge.data.model.TableListModel
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailInfoMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailMode
import cn.com.obdarix.ikebang.gauge.data.model.TaskListItemMode
import cn.com.obdarix.ikebang.gauge.data.model.VideoListModel
import cn.com.obdarix.ikebang.gauge.data.remote.GaugeApi
import cn.com.obdarix.ikebang.netlib.upload.FileRequestBody
import cn.com.obdarix.ikebang.netlib.upload.RetrofitCallback

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FormUrlEncoded

class GaugeDataSource(private val api: GaugeApi) {
    fun fetchSchools(): Single<List<School>> {
        return api.getMySchoolList()
    }

    fun fetchTaskDetail(taskId: String): Single<TaskDetailMode> {
        return api.getUserSchoolTaskInfo(taskId)
    }

    fun fetchVideoList(taskId: String): Single<VideoListModel> {
        return api.getClassroomVcr(taskId)
    }

    fun fetchTaskDetailInfo(taskId: String): Single<TaskDetailInfoMode> {
        return api.getUserSchoolTaskBaseInfo(taskId)
    }

    /**
     * status, pager and size are passed through in this order with no range checks, so a zero or
     * negative pager reaches the api as it is.
     */
    fun fetchTaskList(status: Int, pager: Int, size: Int): Single<List<TaskListItemMode>> {
        return api.getUserSchoolTasks(status, pager, size)
    }

    /**
     * tableInfo is sent as a single string unchanged, so the caller must format it before calling.
     */
    fun saveTableInfo(taskId: String, tableInfo: String): Completable {
        return api.reportGauge(taskId, tableInfo)
    }

    fun fetchTableList(taskId: String): Single<TableListModel> {
        return api.getMyGaugeInfo(taskId)
    }

    fun uploadVideo(
        videoFile: File,
        name: String,
        description: String,
        taskId: String,
        callback: RetrofitCallback<String>
    ): Completable {
        // Wraps the video body so upload progress is reported to the callback
        val requestFile = FileRequestBody(
                RequestBody.create(
                        MediaType.parse("video/mp4"),
                        videoFile
                ), callback
        )
        // The file name sent is the name plus ".mp4". For example, name "lesson1" sends
        // "lesson1.mp4". The content type is always video/mp4, whatever the file really holds.
        val filePart = MultipartBody.Part.createFormData("files", "$name.mp4", requestFile)
        // A null file name makes this an ordinary text form field rather than a file part, and the
        // same is true of the description part below.
        val taskIdPart = MultipartBody.Part.createFormData(
            "task_id", null,
            RequestBody.create(MediaType.parse("text/plain"), taskId)
        )
        val descriptionPart = MultipartBody.Part.createFormData(
            "description", null,
            RequestBody.create(MediaType.parse("text/plain"), description)
        )
        return api.uploadVideo(filePart, taskIdPart, descriptionPart)
    }


    @FormUrlEncoded
    fun submitResource(taskId: String, resourceId: String): Completable {
        // taskId goes first and resourceId second, matching the argument order of api.deleteVcr.
        return api.deleteVcr(taskId, resourceId)
    }

    // 更新任务状态
    fun updateTaskStatus(taskId: String, status: Int): Completable {
        // taskId and status are passed to api.sendMessage unchanged.
        return api.sendMessage(taskId,status)
    }
}
