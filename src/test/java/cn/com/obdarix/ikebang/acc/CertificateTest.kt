/*
 * Acceptance tests for identity certification. The first fills the form, passing its validation
 * toasts, picker, camera photo and submit, then finds pending status on the detail screen. The
 * second submits through the data source, has the stub server reject it with a reason, and checks
 * the failure text and the re-apply action. The class uses its own tap, toast and view-tree
 * helpers, plus login and await.
 */
package cn.com.obdarix.ikebang.acc

import android.app.Activity
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import cn.com.obdarix.ikebang.TestServer
import cn.com.obdarix.ikebang.activity.CertificateDetailActivity
import cn.com.obdarix.ikebang.activity.TakeCertificateActivity
import cn.com.obdarix.ikebang.databinding.ActivityCertificateDetailBinding
import cn.com.obdarix.ikebang.databinding.ActivityTakeCertificateBinding
import cn.com.obdarix.ikebang.my.await
import cn.com.obdarix.ikebang.my.login
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.utils.StoreHelper
import com.bigkoo.pickerview.view.OptionsPickerView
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CertificateTest {

    @Before
    fun startProviders() {
        TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @Test
    fun submittedCertificateShowsAsPendingAndTheFormChecksItsFields() {
        login("13800000002", "stud1234")
        val activity = Robolectric.setupActivity(TakeCertificateActivity::class.java)
        // The first child of the content frame is the activity layout's root, from which the data
        // binding is fetched.
        val binding = DataBindingUtil.getBinding<ActivityTakeCertificateBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

        // Submitting the empty form shows the name toast first.
        binding.titleBar.rightTextView().tap()
        assertTrue(await { toastText() == "请输入姓名" })
        binding.inputFieldTwo.setText("李同学")
        // A 17-character id draws the id-number toast; the 18-character value set next is the one
        // kept.
        binding.inputFieldOne.setText("11010519900101123")
        binding.titleBar.rightTextView().tap()
        assertTrue(await { toastText() == "请输入正确的身份证号" })
        binding.inputFieldOne.setText("110105199001011234")

        // The picker is opened only once the view model's subject state holds a value.
        assertTrue(await { binding.viewModel!!.getStateWithSubject().value != null })
        binding.textFive.tap()
        // Selects the first option in both columns of the last shown picker.
        OptionsPickerView.getLastShown()!!.select(0, 0)
        assertTrue(await { !binding.textFive.text.isNullOrEmpty() })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        binding.imageThree.tap()
        // Takes the first row of the chooser dialog's list. The activity started for result is
        // then answered with RESULT_OK and no data.
        val list = ShadowDialog.getLatestDialog().window!!.decorView.allViews().filterIsInstance<ListView>().first()
        list.performItemClick(null, 0, 0)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(await { binding.viewModel!!.getImageUrl().value != null })

        binding.titleBar.rightTextView().tap()
        assertTrue(await { activity.isFinishing })
        // The stored user's authStatus is 1 after a submission.
        assertEquals(1, StoreHelper.loginLiveData.value!!.authStatus)

        val detail = Robolectric.setupActivity(CertificateDetailActivity::class.java)
        val detailBinding = DataBindingUtil.getBinding<ActivityCertificateDetailBinding>(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue(await { detailBinding.certificateStatusTextView.text.toString() == "审核中" })
        assertEquals("李同学", detailBinding.viewModel!!.getName().value)
        // While pending, the title bar offers no right-hand action.
        assertEquals("", detailBinding.titleBar.rightText)
    }

    @Test
    fun failedCertificateShowsTheReasonAndOffersToApplyAgain() {
        login("13800000002", "stud1234")
        var sent = false
        // Both callbacks set sent, so the test goes on either way; the server review and the
        // detail screen show the outcome.
        cn.com.obdarix.ikebang.teachsubject.inject.Inject.teachSubjectDataSource
            .setCertificate("李同学", "110105199001011234", "1", "1", "upload/cert.jpg")
            .subscribe({ sent = true }, { sent = true })
        assertTrue(await { sent })
        // The stub server rejects the submission with a reason that the detail screen must show.
        TestServer.server.reviewCertificate("13800000002", false, "照片不清晰")

        val detail = Robolectric.setupActivity(CertificateDetailActivity::class.java)
        val binding = DataBindingUtil.getBinding<ActivityCertificateDetailBinding>(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue(await { binding.certificateStatusTextView.text.toString() == "认证失败：照片不清晰" })
        assertEquals("重新认证", binding.titleBar.rightText)
        binding.titleBar.allViews().filterIsInstance<android.widget.TextView>().first { it.text.toString() == "重新认证" }.tap()
        assertEquals(TakeCertificateActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }

    /**
     * Reads only a custom toast view, unlike the shared toastText.
     */
    private fun toastText() = (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()

    /** Clicks after the app's 800 ms repeat-tap guard has passed. */
    private fun android.view.View.tap() {
        // Unlike the shared tap, this one does not idle the looper; the await calls after it do
        // that.
        Thread.sleep(850)
        performClick()
    }

    private fun android.view.View.allViews(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    private fun cn.com.obdarix.ikebang.support.title.TitleBar.rightTextView(): android.widget.TextView =
        allViews().filterIsInstance<android.widget.TextView>().first { it.text.toString() == "提交" }
}
