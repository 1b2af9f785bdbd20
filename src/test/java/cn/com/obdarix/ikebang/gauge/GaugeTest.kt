/*
 * Robolectric tests that drive the task evaluation screens against TestServer. They cover school
 * picking, the task list and detail, task info, tables and videos, filling a table, and picking
 * and uploading a lesson video. Each test first logs in as a role, opens an activity through open
 * with intent extras, and then waits on that screen's ViewModel LiveData before tapping rows,
 * because loading is asynchronous. Several tests confirm the outcome on the server side by calling
 * Inject.gaugeDataSource directly, or by logging in as the other account to see what the first one
 * caused.
 */
package cn.com.obdarix.ikebang.gauge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.gauge.data.model.TaskDetailItemMode
import cn.com.obdarix.ikebang.gauge.data.model.Teacher
import cn.com.obdarix.ikebang.gauge.data.model.Title
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.gauge.ui.*
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.netlib.upload.RetrofitCallback
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Response
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GaugeTest {

    @Before
    fun startServer() {
        // Touching TestServer.server starts the shared server. InitContentProvider is then created
        // by hand, because Robolectric does not create content providers on its own.
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    /**
     * Builds an explicit intent for A and takes the activity through create, start and resume with
     * setup(). Int extras keep their type, and every other value is put as its toString(), so
     * school ids go in as Int and task ids as strings.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun pickingASchoolOpensItsTaskList() {
        login(TEACHER)
        val schools = Inject.gaugeDataSource.fetchSchools().blockingGet()
        // The school list is handed over as JSON produced by ARouter's registered
        // SerializationService, in the schoolList extra.
        val json = ARouter.getInstance().navigation(SerializationService::class.java).object2Json(schools)
        val activity = open<SelectSchoolActivity>("schoolList" to json)
        row(activity.binding.listView, 0).performClick()

        // Picking a school finishes the selector and starts the task list through the router, so
        // the started intent is polled instead of being read at once.
        assertTrue(activity.isFinishing)
        var started: Intent? = null
        assertTrue(waitFor { started = routerStarted(); started != null })
        val next = started!!
        assertEquals(TaskListActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so a missing schoolId fails here unless the first school's
        // id is 0.
        assertEquals(schools[0].id, next.getIntExtra("schoolId", 0))
    }

    @Test
    fun taskListShowsBothTabsAndOpensADetail() {
        login(TEACHER)
        val activity = open<TaskListActivity>("schoolId" to 501)
        val viewModel = ViewModelProviders.of(activity).get(TaskListViewModel::class.java)
        // Waits until the server's two tasks are loaded, so that row 0 exists before it is tapped.
        assertTrue(waitFor { viewModel.dataLiveData.value?.size == 2 })
        row(activity.binding.recyclerView, 0).performClick()
        val detail = startedForResult(activity)
        assertEquals(TaskDetailActivity::class.java.name, detail.intent.component!!.className)
        assertEquals(100, detail.requestCode)
        assertEquals(viewModel.dataLiveData.value!![0].taskId, detail.intent.getStringExtra("taskId"))

        // Tapping firstText switches to the other tab, which on the server holds only task 903.
        activity.binding.firstText.performClick()
        assertTrue(waitFor { viewModel.dataLiveData.value?.map { it.taskId } == listOf("903") })
    }

    @Test
    fun taskDetailShowsCardsAndOpensMyTables() {
        login(TEACHER)
        val activity = open<TaskDetailActivity>("taskId" to "901")
        val viewModel = ViewModelProviders.of(activity).get(TaskDetailViewModel::class.java)
        // Task 901 yields seven items. The TaskDetailItemMode entries among them are the six cards
        // checked in order below, so one item is of another type.
        assertTrue(waitFor { viewModel.items.value?.size == 7 })
        val cards = viewModel.items.value!!.filterIsInstance<TaskDetailItemMode>()
        assertEquals(listOf("基本信息", "教学设计", "课例视频", "本课量表", "我的量表", "任务报告"), cards.map { it.name })

        // Adapter positions count all seven items, not only the cards. Position 5 is the row that
        // opens TableListActivity.
        row(activity.binding.recyclerView, 5).performClick()
        val tables = startedForResult(activity)
        assertEquals(TableListActivity::class.java.name, tables.intent.component!!.className)
        assertEquals("901", tables.intent.getStringExtra("taskId"))
    }

    @Test
    fun evaluatorRemindsTheLecturerToUploadTheVideo() {
        // On task 902 the other account taps row 3. Since no lesson video exists yet, the bottom
        // group appears with the missing-video message instead of a player.
        login(ZHAO)
        val activity = open<TaskDetailActivity>("taskId" to "902")
        val viewModel = ViewModelProviders.of(activity).get(TaskDetailViewModel::class.java)
        assertTrue(waitFor { viewModel.items.value?.size == 7 })
        row(activity.binding.recyclerView, 3).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_bottom).visibility)
        assertTrue(activity.findViewById<TextView>(R.id.tv_msg).text.startsWith("暂无课例视频"))
        // Confirming hides the group and sends a message, which the TEACHER account then finds
        // among its messages.
        activity.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.group_bottom).visibility)

        login(TEACHER)
        assertTrue(waitFor { testApi.messages(1).blockingGet().toString().contains("上传课例视频") })
    }

    @Test
    fun taskInfoListsSectionsAndTeachers() {
        login(TEACHER)
        val activity = open<TaskDetailInfoActivity>("taskId" to "901")
        val viewModel = ViewModelProviders.of(activity).get(TaskDetailInfoViewModel::class.java)
        // Only a non-null list is awaited. The list must then contain the five section titles and
        // exactly two Teacher rows.
        assertTrue(waitFor { viewModel.items.value != null })
        val titles = viewModel.items.value!!.filterIsInstance<Title>().map { it.title }
        assertTrue(titles.containsAll(listOf("任务要求", "课文信息", "任务时间", "主讲教师", "评课教师")))
        assertEquals(2, viewModel.items.value!!.filterIsInstance<Teacher>().size)
        // The adapter can be filled after the LiveData, so its count is polled until it matches
        // the items.
        assertTrue(waitFor { activity.binding.recyclerView.adapter?.itemCount == viewModel.items.value!!.size })
    }

    @Test
    fun tablesAndVideosShowAndATableOpensItsDialog() {
        login(TEACHER)
        val activity = open<TableListActivity>("taskId" to "901")
        val viewModel = ViewModelProviders.of(activity).get(TableListViewModel::class.java)
        // Task 901 has three tables. The video list is checked without waiting, so it must already
        // be non-empty by the time the tables arrive.
        assertTrue(waitFor { viewModel.tableList.value?.size == 3 })
        assertTrue(viewModel.videoItems.value!!.isNotEmpty())
        // secondRecyclerView holds the tables. Row 1 is the table with a time item, while row 0 is
        // the option table filled in the test below.
        row(activity.binding.secondRecyclerView, 1).performClick()
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("tableDialog") is TableDialogFragment })

        // a time item starts timing when its 开始计时 button is tapped
        val dialog = activity.supportFragmentManager.findFragmentByTag("tableDialog") as TableDialogFragment
        val item = row(dialog.binding.recyclerView, 0)
        // single() fails if the first item shows none or several views with the start-timer label.
        val start = arrayListOf<View>().also { item.findViewsWithText(it, "开始计时", View.FIND_VIEWS_WITH_TEXT) }.single()
        // The touch point starts at the button's centre and adds each ancestor's left and top up
        // to the item, giving the centre in the item's coordinates. For example, a 100 by 40
        // button at left 20, top 10 inside a child at 0,0 gives (70, 30).
        var x = start.width / 2f
        var y = start.height / 2f
        generateSequence(start) { it.parent as? View }.takeWhile { it !== item }.forEach { x += it.left; y += it.top }
        val now = SystemClock.uptimeMillis()
        // The tap is dispatched to the item as a down followed by an up 50 ms later, so it reaches
        // the button through the item's own touch handling.
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(waitFor { dialog.viewModel.table.tableItems!![0].isTimeRunning })
    }

    @Test
    fun aPlayingVideoIsReleasedWhenItsRowLeavesTheList() {
        login(ZHAO)
        // The other account uploads a 1 KB second video for task 901, so the list holds two rows
        // and one can be scrolled away.
        val second = File(RuntimeEnvironment.getApplication().cacheDir, "second.mp4").apply { writeBytes(ByteArray(1024)) }
        Inject.gaugeDataSource.uploadVideo(second, "第二课时", "第二课时", "901", object : RetrofitCallback<String>() {
            override fun onProgress(totalBytes: Long, bytesWritten: Long) {}
            override fun onSuccess(call: Call<String>, response: Response<String>) {}
            override fun onFailure(call: Call<String>, t: Throwable) {}
        }).blockingAwait()
        login(TEACHER)
        val list = open<TableListActivity>("taskId" to "901").binding.recyclerView
        assertTrue(waitFor { list.adapter?.itemCount == 2 })
        // Lays the list out by hand at 150 by 600 px so that view holders exist. Running this
        // again after the scroll moves the first row out of the list.
        val layout = { list.measure(MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY)); list.layout(0, 0, 150, 600) }
        layout()
        Jzvd.setCurrentJzvd(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.videoplayer))
        list.scrollToPosition(1)
        layout()
        // Once the first row has left the list, its player is released and Jzvd no longer holds a
        // current player.
        assertNull(Jzvd.CURRENT_JZVD)
    }

    @Test
    fun fillingAnOptionTableSavesItOnTheServer() {
        login(TEACHER)
        val activity = open<TableListActivity>("taskId" to "901")
        val listModel = ViewModelProviders.of(activity).get(TableListViewModel::class.java)
        assertTrue(waitFor { listModel.tableList.value?.size == 3 })
        row(activity.binding.secondRecyclerView, 0).performClick()
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("tableDialog") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("tableDialog") as TableDialogFragment
        val list = dialog.binding.recyclerView
        val items = dialog.viewModel.table.tableItems!!
        // Taps option3, option index 3, on every item. The comment EditText comes after the items,
        // at position items.size.
        items.indices.forEach { row(list, it).findViewById<View>(R.id.option3).performClick() }
        (row(list, items.size) as EditText).setText("课堂互动充分")
        dialog.binding.submitButton.performClick()
        // Submitting asks for confirmation, and tapping OK in the latest dialog sends the table.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()

        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("tableDialog") == null })
        val saved = Inject.gaugeDataSource.fetchTableList("901").blockingGet().tableList!![0]
        // Status 1 and the stored suggestion show the submission reached the server. Index 3
        // selected on every item matches the option3 taps.
        assertEquals(1, saved.status)
        assertEquals("课堂互动充分", saved.suggest)
        assertTrue(saved.tableItems!!.all { it.optionList!![3].select == 1 })
    }

    @Test
    fun lecturerPicksAVideoAndOpensTheUpload() {
        login(ZHAO)
        // type is passed as an Int extra, unlike taskId. For this account the screen allows
        // deleting videos.
        val activity = open<VideoListActivity>("taskId" to "901", "type" to 1)
        val viewModel = ViewModelProviders.of(activity).get(VideoListViewModel::class.java)
        assertTrue(waitFor { viewModel.videos.value?.isNotEmpty() == true })
        assertEquals(true, viewModel.deleteAllowed.value)

        activity.binding.actionText.performClick()
        val pick = startedForResult(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "lesson.mp4").apply { writeBytes(ByteArray(2048)) }
        // The picker result comes back as a file Uri. The activity then starts VideoUploadActivity
        // with a videoPath whose length, 2048 bytes, matches the picked file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val upload = startedForResult(activity)
        assertEquals(VideoUploadActivity::class.java.name, upload.intent.component!!.className)
        assertEquals("901", upload.intent.getStringExtra("taskId"))
        assertTrue(File(upload.intent.getStringExtra("videoPath")!!).length() == 2048L)
    }

    @Test
    fun uploadSendsTheVideoAndRemovesTheCopy() {
        login(ZHAO)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "upload.mp4").apply { writeBytes(ByteArray(4096)) }
        val activity = open<VideoUploadActivity>("videoPath" to video.path, "taskId" to "901")
        activity.binding.titleEditText.setText("识字课实录")
        activity.binding.descriptionEditText.setText("第一课时")
        activity.findViewById<View>(R.id.tv_publish).performClick()
        // The confirm dialog is tapped only if one is showing, so the test passes whether or not
        // publishing asks first.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_dialog_ok)?.performClick()

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The file handed to the upload screen is deleted after success. The description is then
        // found in task 901's video list when read as TEACHER.
        assertFalse(video.exists())
        login(TEACHER)
        assertTrue(Inject.gaugeDataSource.fetchVideoList("901").blockingGet().videoList!!.any { it.description == "第一课时" })
    }
}
