/*
 * Robolectric tests for the teaching-subject list and the subject picker, signed in as one account
 * against the shared test server. Each test puts the server in a known state through
 * `TeachSubjectApi`, drives the screen through its data binding and rows, then checks the server
 * again. At the end it restores the subjects it changed, so the next test finds the same starting
 * data. `row` and `binding` wait for and reach views the same way on both screens.
 */
package cn.com.obdarix.ikebang.srch

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.databinding.ActivityTeachSubjectBinding
import cn.com.obdarix.ikebang.databinding.ActivityTeachSubjectSelectBinding
import cn.com.obdarix.ikebang.netlib.IKeBangNetwork
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.teachsubject.data.remote.TeachSubjectApi
import cn.com.obdarix.ikebang.teachsubject.ui.detail.TeachSubjectActivity
import cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSelectItemViewModel
import cn.com.obdarix.ikebang.teachsubject.ui.select.TeachSubjectSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeachSubjectTest {

    /**
     * The API is created lazily, on first use in a test, after `signIn` has set up the provider
     * and the token.
     */
    private val api by lazy { IKeBangNetwork.createService(TeachSubjectApi::class.java) }

    @Before
    fun signIn() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        // The login must come before `useThisApplication` and before any screen is built, so every
        // request carries this account's token.
        login("13800000004", "zhao1234")
        useThisApplication()
    }

    /**
     * The binding is read from the first child of the content frame, the root of the inflated
     * layout.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
            DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun row(list: RecyclerView, position: Int): View {
        // Rows are created asynchronously; a row that never appears makes the `!!` below throw.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun mySubjectsListDeletesAfterConfirmOpensTheEditorAndRefreshesOnReturn() {
        // Adding subject 2 with grade 3 makes the list three items long before the screen opens.
        api.setUserSubject("2", "3").blockingAwait()
        val controller = Robolectric.buildActivity(TeachSubjectActivity::class.java).setup()
        val binding = binding<ActivityTeachSubjectBinding>(controller.get())
        assertTrue(waitFor { binding.viewModel!!.items.value?.size == 3 })
        assertTrue(waitFor { texts(binding.recyclerView).containsAll(listOf("语文", "一年级", "数学", "三年级")) })

        // the certificate icon in the title bar shows and opens the bind-info page
        val certificate = binding.titleBar.findViewById<View>(R.id.ivRightIcon)
        // A height spec of 0 means unspecified mode with size 0, so the bar takes its natural
        // height at a width of 1080 and the icon gets a real width.
        binding.titleBar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        binding.titleBar.layout(0, 0, 1080, binding.titleBar.measuredHeight)
        assertTrue(certificate.width > 0)
        certificate.performClick()
        assertTrue(waitFor { shadowOf(controller.get()).peekNextStartedActivityForResult() != null })
        // The bind-info page is opened for a result with request code 1000.
        assertEquals(1000, shadowOf(controller.get()).nextStartedActivityForResult.requestCode)
        // Cleared so this start is not mistaken later for the editor's start.
        shadowOf(controller.get()).clearNextStartedActivities()

        // A long press on the third row, followed by confirming the dialog, deletes subject 2,
        // which leaves only subject 1 on the server.
        row(binding.recyclerView, 2).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_ok).performClick()
        assertTrue(waitFor { binding.viewModel!!.items.value?.size == 2 })
        assertEquals(listOf("1"), api.getUserSubjects().blockingGet().map { it.subject.id })

        row(binding.recyclerView, 1).performClick()
        var editor: Intent? = null
        waitFor { editor = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; editor != null }
        assertEquals(TeachSubjectSelectActivity::class.java.name, editor!!.component!!.className)
        // The editor receives the id of the clicked subject as the `subjectId` string extra.
        assertEquals("1", editor!!.getStringExtra("subjectId"))

        // a subject saved in the picker shows when the list comes back
        api.setUserSubject("2", "3").blockingAwait()
        // Running the activity through stop and restart brings the list back to the front and
        // makes it reload from the server.
        controller.pause().stop().restart().start().resume()
        assertTrue(waitFor { binding.viewModel!!.items.value?.size == 3 })
        // The added subject is deleted again so other tests start from the server's own data.
        api.deleteUserSubject("2", "3").blockingAwait()
    }

    @Test
    fun pickerAsksForAGradeThenSavesTheChoice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TeachSubjectSelectActivity::class.java)
                .putExtra("subjectId", "1").putExtra("gradeIds", "[]")
        val controller = Robolectric.buildActivity(TeachSubjectSelectActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = binding<ActivityTeachSubjectSelectBinding>(activity)
        // The picker's items load asynchronously; the test waits until the second-grade item is
        // present.
        assertTrue(waitFor { binding.viewModel!!.itemsLiveData.value.orEmpty().any { it is TeachSelectItemViewModel<*> && it.title == "二年级" } })

        val save = binding.titleBar.findViewById<View>(R.id.tvRightText)
        save.performClick()
        // Saving with no grade selected only shows a toast and does not finish the activity.
        assertEquals("请选择任教年级", toastText())

        val grade = binding.viewModel!!.itemsLiveData.value!!.indexOfFirst { it is TeachSelectItemViewModel<*> && it.title == "二年级" }
        // Scrolling first makes sure a view holder exists for that position.
        binding.recyclerView.scrollToPosition(grade)
        row(binding.recyclerView, grade).performClick()
        save.performClick()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The server now holds only grade 2 for subject 1.
        assertEquals(listOf("2"), api.getUserSubjects().blockingGet().first { it.subject.id == "1" }.grads.map { it.id })
        // Subject 1 is set back to grade 1 so the shared server does not carry grade 2 into other
        // tests.
        api.setUserSubject("1", "1").blockingAwait()
    }
}
