/*
 * Checks how the choice, short-answer and fill-in-blank views mark an answer, and that an expiring
 * countdown hands in the paper and opens the result. The marking tests build QuestionInfo from
 * JSON and drive one view directly. The timer test signs in and launches EvaluationActivity with a
 * three-second paper.
 */
package cn.com.obdarix.ikebang.evaluation

import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo
import cn.com.obdarix.ikebang.evaluation.ui.EvaluationActivity
import cn.com.obdarix.ikebang.evaluation.ui.result.TestPaperResultActivity
import cn.com.obdarix.ikebang.evaluation.ui.view.BaseQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.ChoiceQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.FillInBlanksQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.ShortAnswerQuestionView
import cn.com.obdarix.ikebang.netlib.InitContentProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EvaluationRulesTest {

    /**
     * The answers and options arguments are raw JSON arrays spliced into the object; answers hold
     * option seqids.
     */
    private fun question(type: Int, answers: String, options: String = """[{"name":"人","seqid":1}]""") =
        Gson().fromJson("""{"question_type":$type,"answers":$answers,"options":$options}""", QuestionInfo::class.java)

    /** The correctness the view marks for the given answer. */
    private fun mark(view: BaseQuestionView, q: QuestionInfo, vararg answer: String): Boolean? {
        // Binding comes first because the !! below relies on userAnswer being set once bound; the
        // list is then replaced by the given strings, and updateCorrectness writes the verdict
        // into isCorrect.
        view.bind(q, false)
        q.userAnswer!!.clear()
        q.userAnswer!!.addAll(answer)
        view.updateCorrectness()
        return q.isCorrect
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun choiceMarking() {
        val options = """[{"name":"A","seqid":1},{"name":"B","seqid":2},{"name":"C","seqid":3}]"""
        val single = question(0, "[2]", options)
        assertEquals(true, mark(ChoiceQuestionView(context), single, "2"))
        assertEquals(false, mark(ChoiceQuestionView(context), single, "1"))
        assertEquals(null, mark(ChoiceQuestionView(context), single))
        val multiple = question(1, "[1,3]", options)
        // Multiple choice ignores order: seqids 3 and 1 match answers [1,3] either way, a subset
        // is false, and no pick at all leaves null.
        assertEquals(true, mark(ChoiceQuestionView(context), multiple, "3", "1"))
        assertEquals(true, mark(ChoiceQuestionView(context), multiple, "1", "3"))
        assertEquals(false, mark(ChoiceQuestionView(context), multiple, "1"))
        assertEquals(null, mark(ChoiceQuestionView(context), multiple))
    }

    @Test
    fun shortAnswerAndBlanksMarking() {
        // a short answer is not graded: any text counts as answered
        assertEquals(true, mark(ShortAnswerQuestionView(context), question(3, "[]"), "大人、人们"))
        assertEquals(null, mark(ShortAnswerQuestionView(context), question(3, "[]")))
        val blank = question(2, "[1]")
        // Answer seqid 1 is the default option named 人, so a padded 人 marking true shows that
        // surrounding spaces are ignored; an empty string counts as unanswered.
        assertEquals(true, mark(FillInBlanksQuestionView(context), blank, " 人 "))
        assertEquals(false, mark(FillInBlanksQuestionView(context), blank, "天"))
        assertEquals(null, mark(FillInBlanksQuestionView(context), blank, ""))
    }

    @Test
    fun timeRunningOutSubmitsThePaper() {
        cn.com.obdarix.ikebang.TestServer.server
        Robolectric.setupContentProvider(InitContentProvider::class.java)
        routeThroughThisApplication()
        signIn("13800000002", "stud1234")
        val activity = launch(EvaluationActivity::class.java, "lessonId" to 1112, "examinationPaper" to
            """{"paperInfo":{"lesson_id":"1112","title":"对韵歌","duration":3},"paper_url":"","paperQuestionInfo":[
            {"question_id":1,"question_type":0,"score":10,"answers":[1],"options":[{"name":"云","seqid":1}]}]}""").get()
        // Seeing 00:02 proves the three-second countdown has started before the only option is
        // chosen.
        assertTrue(waitUntil { activity.viewModel.getTimerText().value == "00:02" })
        activity.findViewById<android.view.View>(cn.com.obdarix.ikebang.R.id.tv_option0).performClick()
        // Idling four seconds runs the clock past the three-second duration, so the paper is
        // handed in without tapping submit; the result then carries the full 10 points and at
        // least 2 seconds used.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        val result = nextStarted()
        assertEquals(TestPaperResultActivity::class.java.name, result.component!!.className)
        val info = JsonParser.parseString(result.getStringExtra("examinationPaper")).asJsonObject.getAsJsonObject("paperInfo")
        assertEquals(10, info.get("user_score").asInt)
        assertTrue(info.get("user_duration").asInt >= 2)
    }
}
