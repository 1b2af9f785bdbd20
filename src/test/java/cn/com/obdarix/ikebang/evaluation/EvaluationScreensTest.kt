/*
 * Drives the evaluation screens end to end: taking and submitting a paper, recording spoken
 * answers, the result screen, review mode, the report list and the web bridge that starts a test.
 * Every test runs against the in-process server with the router pointed at its own application, so
 * nextStarted sees what the router starts. Microphone input comes from a ShadowAudioRecord source
 * set per test and cleared afterwards. The two fixed papers in the companion feed the screens that
 * need no download.
 */
package cn.com.obdarix.ikebang.evaluation

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.evaluation.ui.EvaluationActivity
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultActivity
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import cn.com.obdarix.ikebang.support.jssupport.JSSUpportCustom
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvaluationScreensTest {

    /**
     * A getter, not a stored value, because each test gets a fresh application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        cn.com.obdarix.ikebang.TestServer.server
        routeThroughThisApplication()
        Robolectric.setupContentProvider(InitContentProvider::class.java)
    }

    @After
    fun tearDown() {
        // The audio source is static on ShadowAudioRecord, so without clearing it one test's
        // loudness would reach the next.
        ShadowAudioRecord.clearSource()
    }

    /** Microphone input of one constant amplitude (the stand-in engine scores loudness). */
    private fun speak(amplitude: Short) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        // Every read fills the whole requested range with the same value and reports all of it
        // read, so the recording level stays constant.
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            audioData.fill(amplitude, offsetInShorts, offsetInShorts + sizeInShorts)
            return sizeInShorts
        }
    })

    private fun EvaluationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waiting for the progress text keeps each step from acting on a question that has not loaded
     * yet.
     */
    private fun EvaluationActivity.next(progress: String) {
        findViewById<View>(R.id.tv_next).performClick()
        assertTrue(waitUntil { text(R.id.tv_progress) == progress })
    }

    @Test
    fun takeTestThenSubmitOpensTheResult() {
        signIn("13800000001", "teach123")
        val activity = launch(EvaluationActivity::class.java, "lessonId" to 1111).get()
        // The lesson's paper has six questions, and the title bar shows the paper title.
        assertTrue(waitUntil { activity.text(R.id.tv_progress) == "1 / 6" })
        assertEquals("天地人 课后练习", activity.findViewById<cn.com.obdarix.ikebang.support.title.TitleBar>(R.id.titleBar).title)
        activity.findViewById<View>(R.id.tv_option1).performClick()
        activity.next("2 / 6")
        // the right options of a multiple choice, picked in another order
        activity.findViewById<View>(R.id.tv_option2).performClick()
        activity.findViewById<View>(R.id.tv_option0).performClick()
        activity.next("3 / 6")
        activity.findViewById<EditText>(R.id.tv_option0).setText("人")
        // Questions four and five are passed without an answer before the sixth is answered.
        activity.next("4 / 6")
        activity.next("5 / 6")
        activity.next("6 / 6")
        activity.findViewById<View>(R.id.tv_option1).performClick()
        // On the last question the next button becomes the hand-in button, and tapping it asks for
        // confirmation first.
        assertEquals("交卷", activity.text(R.id.tv_next))
        activity.findViewById<View>(R.id.tv_next).performClick()
        confirmDialog()

        val started = nextStarted()
        assertTrue(activity.isFinishing)
        assertEquals(TestPaperResultActivity::class.java.name, started.component!!.className)
        val paper = JsonParser.parseString(started.getStringExtra("examinationPaper")).asJsonObject
        // 2 + 2 + 2 + 1: single, multiple, blank and reading; short answer and speaking not counted
        assertEquals(7, paper.getAsJsonObject("paperInfo").get("user_score").asInt)
        assertTrue(paper.get("paper_url").asString.contains("report"))
        assertEquals(1111, started.getIntExtra("lessonId", 0))
    }

    @Test
    fun speakingAnswerIsRecordedScoredAndUploaded() {
        signIn("13800000004", "zhao1234")
        // selectedIndex is zero-based, so 4 opens the fifth question directly.
        val activity = launch(EvaluationActivity::class.java, "lessonId" to 1111, "selectedIndex" to 4).get()
        assertTrue(waitUntil { activity.text(R.id.tv_progress) == "5 / 6" })
        val input = activity.findViewById<View>(R.id.iv_input)
        assertEquals(View.VISIBLE, input.visibility)
        speak(6000)
        // the first tap asks for the microphone; granting it starts the recording asked for
        input.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The grant is delivered by calling the callback by hand, with a granted result for every
        // permission asked.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        assertTrue(waitUntil { input.isSelected })
        // The first tap after the grant started recording, which selected the button; this second
        // tap stops it and leads to the score.
        input.performClick()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.tv_score).visibility == View.VISIBLE })
        // loudness 6000 scores 60; above 20 gets 15 more
        assertEquals("75分", activity.text(R.id.tv_score))
        // The stored answer is a JSON string holding the raw 60, not the 75 shown, plus the
        // address of the uploaded wav.
        val answer = JsonParser.parseString(activity.viewModel.getCurrentQuestion()!!.userAnswer!![0]).asJsonObject
        assertEquals(60, answer.get("totalScore").asInt)
        assertTrue(answer.get("audioURL").asString.endsWith(".wav"))
    }

    @Test
    fun multiSegmentScoresAverageOverSegments() {
        signIn("13800000004", "zhao1234")
        // Granting both permissions up front lets the record taps start at once without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch(EvaluationActivity::class.java, "lessonId" to 1111, "examinationPaper" to MULTI_PAPER).get()
        assertTrue(waitUntil { activity.text(R.id.tv_progress) == "1 / 1" })
        // The record buttons are the siblings after tv_option0 at every other place: with
        // tv_option0 at index k in its parent, the two buttons are k + 1 and k + 3.
        val buttons = (0 until 2).map { activity.findViewById<View>(R.id.tv_option0).let { t ->
            (t.parent as android.view.ViewGroup).getChildAt((t.parent as android.view.ViewGroup).indexOfChild(t) + 1 + it * 2) } }
        val answers = activity.viewModel.getCurrentQuestion()!!.userAnswer!!
        // Each segment records at its own loudness: tap to start, wait for the button to be
        // selected, tap to stop, then wait until that segment's answer slot holds an audioURL.
        for ((i, loudness) in listOf<Short>(1500, 8000).withIndex()) {
            speak(loudness)
            buttons[i].performClick()
            assertTrue(waitUntil { buttons[i].isSelected })
            buttons[i].performClick()
            assertTrue(waitUntil { answers[i].contains("audioURL") })
        }
        // no network error after the first segment, whose partner was not yet recorded
        assertTrue(ShadowToast.shownToastCount() == 0)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.tv_score).visibility == View.VISIBLE })
        // 15 stays 15, 80 becomes 95: (15 + 95) / 2
        assertEquals("55分", activity.text(R.id.tv_score))
    }

    @Test
    fun resultShowsScoreAndOpensReviewAndRetake() {
        val activity = launch(TestPaperResultActivity::class.java, "lessonId" to 1111, "examinationPaper" to RESULT_PAPER).get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The list is filled from RESULT_PAPER, which has two questions, giving three rows in all.
        assertTrue(waitUntil { list.childCount == 3 })
        val header = texts(list.getChildAt(0))
        // The time comes from user_duration 125 s, which is two minutes and five seconds.
        assertTrue(header.toString(), header.containsAll(listOf("7分", "答题用时 02:05", "天地人 课后练习")))
        assertEquals("答案与解析", activity.findViewById<cn.com.obdarix.ikebang.support.title.TitleBar>(R.id.titleBar).title)
        (list.getChildAt(2) as android.view.ViewGroup).getChildAt(0).performClick()
        val review = nextStarted()
        assertEquals(EvaluationActivity::class.java.name, review.component!!.className)
        assertTrue(review.getBooleanExtra("isShowAnalysis", false))
        assertEquals(1, review.getIntExtra("selectedIndex", -1))
        // Retaking starts the test again without analysis and finishes the result screen.
        activity.findViewById<View>(R.id.tv_again).performClick()
        val again = nextStarted()
        assertEquals(false, again.getBooleanExtra("isShowAnalysis", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reviewShowsAnswersAndPlaysRecordings() {
        val activity = launch(EvaluationActivity::class.java, "lessonId" to 1111, "isShowAnalysis" to true,
            "examinationPaper" to RESULT_PAPER, "selectedIndex" to 0).get()
        assertTrue(waitUntil { activity.text(R.id.tv_progress) == "1 / 2" })
        // The correct answer seqid 2 is the second option, shown as B.
        assertTrue(texts(activity.findViewById(R.id.scrollView)).containsAll(listOf("正确答案", "B", "解析")))
        activity.next("2 / 2")
        val shown = texts(activity.findViewById(R.id.scrollView))
        // The saved score 80 is shown as it is, with none of the bonus that a live recording gets.
        assertTrue(shown.toString(), shown.containsAll(listOf("80分", "棒极了，再接再厉！")))
        activity.findViewById<View>(R.id.tv_option0).performClick()
        // Tapping tv_option0 on the reading answer starts playback, checked right after the click.
        assertTrue(cn.com.obdarix.ikebang.evaluation.util.AudioPlayer.isPlaying)
        // no countdown while reviewing
        assertEquals(null, activity.viewModel.getTimerText().value)
    }

    @Test
    fun reportListShowsReportsAndOpensOne() {
        signIn("13800000001", "teach123")
        // a report exists once a test was handed in
        takeTestThenSubmitOpensTheResult()
        val activity = launch(cn.com.obdarix.ikebang.evaluation.ui.report.EvaluationReportListActivity::class.java).get()
        val list = activity.binding.recyclerView
        // The wait also requires the paper title among the rows, not just any row.
        assertTrue(waitUntil { list.childCount > 0 && texts(list).contains("天地人 课后练习") })
        list.getChildAt(0).performClick()
        val report = nextStarted()
        assertTrue(report.getStringExtra("url")!!.contains("report"))
        // The first report opens a page whose url points at the report and whose title is passed
        // through customTitle.
        assertEquals("测评报告", report.getStringExtra("customTitle"))
    }

    @Test
    fun webPageStartsTheTestOrItsResult() {
        // The first argument is null here, and the boolean picks the screen: false starts the test
        // with the lesson id arriving as an Int extra, and true opens its result.
        JSSUpportCustom.startEvaluation(null, "1111", false)
        val test = nextStarted()
        assertEquals(EvaluationActivity::class.java.name, test.component!!.className)
        assertEquals(1111, test.getIntExtra("lessonId", 0))
        JSSUpportCustom.startEvaluation(null, "1111", true)
        assertEquals(TestPaperResultActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * Collects texts depth first; an EditText counts as a TextView, and views of any other kind
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * A paper already handed in: a wrong single choice and a reading answer whose userAnswer
         * is a JSON string with totalScore and audioURL, the same form the speaking test stores.
         */
        const val RESULT_PAPER = """{"paperInfo":{"lesson_id":"1111","title":"天地人 课后练习","duration":600,"type":1,
            "is_repeat":1,"user_score":7,"user_duration":125},"paper_url":"http://127.0.0.1/report","paperQuestionInfo":[
            {"question_id":1,"question_type":0,"question_type_name":"单选题","title":"几画？","question_index":"1",
            "answer_analysis":"4画","options":[{"name":"3画","seqid":1},{"name":"4画","seqid":2}],"answers":[2],
            "userAnswer":["1"],"is_correct":false},
            {"question_id":5,"question_type":4,"question_type_name":"朗读题","title":"朗读","question_index":"2",
            "read_aloud_info":{"content_info":[{"source_content":"天地人","prose_info":{}}]},
            "userAnswer":["{\"totalScore\":80,\"audioURL\":\"http://127.0.0.1/a.wav\"}"],"is_correct":true}]}"""
        /**
         * One reading question with two content_info entries, so the page shows two segments, each
         * with its own record button and answer slot.
         */
        const val MULTI_PAPER = """{"paperInfo":{"lesson_id":"1111","title":"朗读","duration":600,"type":0},
            "paper_url":"","paperQuestionInfo":[{"question_id":9,"question_type":4,"question_type_name":"朗读题",
            "title":"分段朗读","score":2,"read_aloud_info":{"content_info":[
            {"source_content":"天地人","xunfei_content":"天 地 人","prose_info":{}},
            {"source_content":"你我他","xunfei_content":"你 我 他","prose_info":{}}]}}]}"""
    }
}
