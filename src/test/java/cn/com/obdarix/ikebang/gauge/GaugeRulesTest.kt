/*
 * Checks the rules of the gauge table dialog and the video upload form against the in-process
 * server. A partly filled table is refused, a running timer saved as a draft catches up the time
 * the dialog was closed and stops at its cap, and a submitted table cannot be edited. The upload
 * form validates its fields before showing the server's refusal. Each test first starts the server
 * and runs InitContentProvider.
 */
package cn.com.obdarix.ikebang.gauge

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.gauge.data.model.TableModel
import cn.com.obdarix.ikebang.gauge.inject.Inject
import cn.com.obdarix.ikebang.gauge.ui.TableDialogFragment
import cn.com.obdarix.ikebang.gauge.ui.VideoUploadActivity
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GaugeRulesTest {

    @Before
    fun startServer() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    /**
     * Logs in and fetches the task's tables afresh on every call, so a later call shows what the
     * server holds.
     */
    private fun table(phone: String, taskId: String, index: Int): TableModel {
        login(phone)
        return Inject.gaugeDataSource.fetchTableList(taskId).blockingGet().tableList!![index]
    }

    private fun showDialog(table: TableModel): TableDialogFragment {
        // A bare AppCompatActivity only hosts the fragment; waiting for resume lets the tests
        // touch the dialog's views.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = TableDialogFragment().apply { setTableModel(table) }
        dialog.show(host.supportFragmentManager, "tableDialog")
        waitFor { dialog.isResumed }
        return dialog
    }

    @Test
    fun incompleteOptionTableIsRefused() {
        val dialog = showDialog(table(ZHAO, "902", 0))
        row(dialog.binding.recyclerView, 0).findViewById<View>(R.id.option0).performClick()
        dialog.binding.submitButton.performClick()
        // Only the first row is answered, so submit shows a refusal toast, opens no confirm dialog
        // and leaves the server status at 0.
        assertEquals("您有观察内容尚未完成，请全部完成后点击提交", toast())
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_ok))
        assertEquals(0, table(ZHAO, "902", 0).status)
    }

    @Test
    fun runningTimerCatchesUpTheClosedTimeAndStopsAtTheCap() {
        val remote = table(TEACHER, "901", 1)
        val now = IKeBangNetwork.getTimestamp().toLong()
        val draft = remote.copy(tableItems = remote.tableItems!!.mapIndexed { i, item ->
            item.copy(isTimeRunning = i == 0, time = if (i == 0) 10 else 3590, lastTimestamp = now - 65_000)
        })
        // The draft is saved under the key the dialog reads back when shown, so the saved timer
        // state replaces the server's.
        SafeKeyStore.put("table_dialog_input_data_id_${remote.id}", draft)
        val items = showDialog(remote).viewModel.table.tableItems!!
        // The first item was running at 10 s and closed 65 s ago: 10 + 65 = 75, with up to 2 s of
        // slack for the test's own time, shown as one minute and some seconds.
        assertTrue(items[0].time in 75..77)
        assertTrue(items[0].isTimeRunning)
        assertTrue(items[0].formatTime.startsWith("00：01：1"))

        // Reversing puts the 3590 s item first and running; 3590 + 65 = 3655 passes the 3600 s
        // cap, so the time stops at 3600 and the timer is off.
        SafeKeyStore.put("table_dialog_input_data_id_${remote.id}", draft.copy(tableItems = draft.tableItems!!.reversed().mapIndexed { i, item -> item.copy(isTimeRunning = i == 0) }))
        val capped = showDialog(remote).viewModel.table.tableItems!![0]
        assertEquals(3600L, capped.time)
        assertFalse(capped.isTimeRunning)
    }

    @Test
    fun submittedTableIsReadOnly() {
        val done = table(ZHAO, "902", 0).copy(status = 1)
        val dialog = showDialog(done)
        val list = dialog.binding.recyclerView
        row(list, 0).findViewById<View>(R.id.option2).performClick()
        assertTrue(dialog.viewModel.table.tableItems!![0].optionList!!.none { it.select == 1 })
        // The row after the last item is the suggestion field, which has no key listener once the
        // table is submitted.
        val input = row(list, done.tableItems!!.size) as EditText
        assertNull(input.keyListener)
        assertEquals(View.GONE, dialog.binding.submitButton.visibility)
    }

    @Test
    fun uploadChecksTheFormAndShowsTheServerRefusal() {
        login(TEACHER)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "refused.mp4").apply { writeBytes(ByteArray(1024)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoUploadActivity::class.java)
                .putExtra("videoPath", video.path).putExtra("taskId", "901")
        val activity = Robolectric.buildActivity(VideoUploadActivity::class.java, intent).setup().get()
        val publish = activity.findViewById<View>(R.id.tv_publish)
        publish.performClick()
        assertEquals("请输入视频名称", toast())
        activity.binding.titleEditText.setText("识字课")
        publish.performClick()
        assertEquals("请输入视频描述", toast())

        activity.binding.descriptionEditText.setText("第二课时")
        publish.performClick()
        // The confirm dialog is tapped only if one is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_dialog_ok)?.performClick()
        assertTrue(waitFor { toast() == "只有主讲教师可以上传视频" })
        // After the refusal the upload view stays hidden, the screen stays open and the picked
        // file is kept.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_upload).visibility)
        assertFalse(activity.isFinishing)
        assertTrue(video.exists())
    }
}
