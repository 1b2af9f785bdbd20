/*
 * Backs the test paper result screen. loadPaper stores the lesson id and the optional paper, then
 * calls fetch. The fetcher either wraps the given paper or loads it by lesson id. The fetched
 * paper arrives in data, and items maps it into a list of one PaperInfo header followed by the
 * questions, setting the title, time text and mode flags along the way. Row actions go through
 * openQuestion, openReport and openLesson, which rely on the currentPaper and lessonId recorded
 * during that flow.
 */
package cn.com.obdarix.ikebang.evaluation.ui.result

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.evaluation.data.model.PaperInfo
import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo
import cn.com.obdarix.ikebang.evaluation.inject.Inject
import cn.com.obdarix.ikebang.router.leaf.openBrowser
import cn.com.obdarix.ikebang.router.leaf.openEvaluation
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Single

class TestPaperResultViewModel : FetchViewModel<ExaminationPaper>(false) {

    /** 当前测评试卷 */
    var currentPaper: ExaminationPaper? = null
        set(paper) {
            field = paper
        }

    var lessonId: Int = 0
        private set

    var examinationPaper: ExaminationPaper? = null
        private set

    val itemBindingHolder = ItemBindingHolder()

    val items: LiveData<List<Any>>

    private var mediator = MediatorLiveData<Boolean>()

    val timeText = ObservableField<String>()

    val exerciseMode = ObservableBoolean()

    val showReport = ObservableBoolean()

    val titleLiveData = MutableLiveData<String>()

    val closeEvent = SingleLiveEvent<Void>()

    init {
        // 2 and 3 are the generated binding variable ids of the item and of this view model
        itemBindingHolder.register(QuestionInfo::class.java, ItemViewBinder<QuestionInfo>(2, R.layout.question_reslut_item).apply {
            setVariable(3, this@TestPaperResultViewModel)
        })
        itemBindingHolder.register(PaperInfo::class.java, ItemViewBinder<PaperInfo>(2, R.layout.question_reslut_title).apply {
            setVariable(3, this@TestPaperResultViewModel)
        })

        // Transformations.map runs only while items has an active observer, so currentPaper and
        // the title, time and flag updates below happen only once the list is observed; a null
        // paper yields an empty list.
        items = Transformations.map(data) { paper ->
            currentPaper = paper

            return@map mutableListOf<Any>().apply {
                paper?.let {
                    exerciseMode.set(currentPaper!!.paperInfo.type == 1)
                    titleLiveData.setValue(if (it.paperInfo.type == 0) {
                        "课后练习"
                    } else {
                        "答案与解析"
                    })
                    showReport.set(it.paperInfo.isRepeat == 1)
                    // Formats the duration as zero-padded minutes and seconds. For 125, 125/60 = 2
                    // gives "02" and 125%60 = 5 gives "05", shown as 02:05. Minutes above 99
                    // simply print with more digits.
                    val minute = if (it.paperInfo.userDuration / 60 < 10) {
                        "0${it.paperInfo.userDuration / 60}"
                    } else {
                        "${it.paperInfo.userDuration / 60}"
                    }
                    val second = if (it.paperInfo.userDuration % 60 < 10) {
                        "0${it.paperInfo.userDuration % 60}"
                    } else {
                        "${it.paperInfo.userDuration % 60}"
                    }
                    timeText.set("答题用时 $minute:$second")

                    add(it.paperInfo)
                    // Expects at least one question; with a single question that item is flagged
                    // both first and last. The flags are set on the paper's own question objects.
                    it.paperQuestionInfo.first().isFirst = true
                    it.paperQuestionInfo.last().isLast = true
                    addAll(it.paperQuestionInfo)
                }
            }
        }
    }

    /**
     * The getter builds a fresh lambda on each access, and the lambda reads both fields only when
     * invoked. So the values set in loadPaper decide whether a passed paper is reused or the
     * lesson's paper is loaded.
     */
    override val fetcher: () -> Single<ExaminationPaper>
        get() = {
            if (examinationPaper != null) {
                Single.just(examinationPaper)
            } else {
                Inject.evaluationDataSource.loadLessonPaper(lessonId)
            }
        }

    fun openReport() {
        openBrowser(currentPaper!!.paperUrl, "测评报告", false)
    }

    fun openLesson() {
        openEvaluation(lessonId, false)
        // The activity observes closeEvent and finishes, so the result screen closes after the
        // lesson route is opened.
        closeEvent.call()
    }

    fun loadPaper(lessonId: Int, examinationPaper: ExaminationPaper?) {
        // Both fields must be set before fetch(), since fetcher reads them.
        this.lessonId = lessonId
        this.examinationPaper = examinationPaper
        fetch()
    }

    fun openQuestion(questionInfo: QuestionInfo) {
        currentPaper?.run {
            // The index is a position in paperQuestionInfo, not in items, which has the header in
            // front; indexOf returns -1 when the question is not in the current paper.
            val position = this.paperQuestionInfo.indexOf(questionInfo)
            val postcard = ARouter.getInstance().build("/evaluation/evaluation")
            postcard.withInt("lessonId", lessonId)
            postcard.withObject("examinationPaper", this)
            postcard.withInt("selectedIndex", position)
            postcard.withBoolean("isShowAnalysis", true)
            postcard.navigation()
        }
    }
}
