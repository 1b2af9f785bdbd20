/*
 * Drives one examination screen: it loads the paper, exposes it as a question list, tracks the
 * selected question, runs the countdown, records and scores speech answers, and submits the paper.
 * initialize must come first, since the load reads the lesson id and initial paper it stores. The
 * loaded paper passes through the mapping in init, which stores it, marks its first and last
 * questions, selects the initial question and, outside review mode, starts the timer. Speech
 * answers go through initSpeechEvaluator, startEvaluating, the listener callbacks and
 * uploadRecording, with evaluationState and averageScore reporting progress to the view.
 */
package cn.com.obdarix.ikebang.evaluation.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import cn.com.obdarix.ikebang.evaluation.data.EvaluationDataSource
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaperResult
import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo
import cn.com.obdarix.ikebang.evaluation.inject.Inject
import cn.com.obdarix.ikebang.evaluation.util.AudioPlayer
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.speechevaluator.FileUploadUtil
import cn.com.obdarix.ikebang.speechevaluator.SpeechEvaluatorHolder
import cn.com.obdarix.ikebang.speechevaluator.iflytek.UploadResult
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.mvvm.SingleLiveEvent
import cn.com.obdarix.ikebang.support.mvvm.viewmodel.FetchViewModel
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.like.library.ItemBindingHolder
import cn.like.library.ItemViewBinder
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import kotlin.math.roundToInt

class EvaluationViewModel : FetchViewModel<ExaminationPaper>(false) {
    /**
     * Stops submitPaper from sending twice, for example when the timer ends while the confirm
     * dialog's submit is running; the submit call's doFinally clears it.
     */
    private var submitted = false
    private var speechEvaluator: SpeechEvaluatorHolder? = null
    /**
     * Answer slot set by initSpeechEvaluator; uploadRecording stores the recording's JSON at this
     * index of the question's userAnswer.
     */
    private var evaluationMode: Int = 0
    private var countDownTimer: CountDownTimer? = null

    //  数据初始化
    private var initialPaper: ExaminationPaper? = null
    private var initialQuestionIndex: Int = 0


    //  View传给ViewModel的参数
    private var reviewMode: Boolean = false
    private var lessonId: Int = 0


    //  VM级别的数据
    private var paper: ExaminationPaper? = null
    private var currentQuestion: QuestionInfo? = null

    //  请求Paper，然后转换为问题列表
    private lateinit var questionList: LiveData<List<QuestionInfo>>

    // UI状态
    private val itemBindings: ItemBindingHolder = ItemBindingHolder()
    private var answerStatus = MediatorLiveData<Boolean>()

    //  传递给视图使用
    private var currentProgress: MutableLiveData<String> = MutableLiveData<String>()
    private var timerText: MutableLiveData<String> = MutableLiveData<String>()
    private var errorMessage2: MutableLiveData<String> = MutableLiveData()
    private val titleText: MutableLiveData<String> = MutableLiveData()


    private val currentQuestionLiveData = MutableLiveData<QuestionInfo>()
    /**
     * Set by the speech flow: 1 when speech begins, 2 when it ends, 3 or 5 after an upload
     * depending on whether that recording was scored, and 4 on any evaluator, recording or upload
     * failure.
     */
    private val evaluationState = MutableLiveData<Int>()

    /**
     * Rounded mean of the current question's adjusted answer scores, set only once every slot
     * holds a totalScore.
     */
    private var averageScore = MutableLiveData<Int>()

    //  View-ViewModel的通信通道
    private var finishEvent = SingleLiveEvent<Void>()
    private var submitEvent = SingleLiveEvent<Void>()


    init {

        // The mapping runs only while questionList has an active observer, and runs again for each
        // new paper, re-selecting the initial question and restarting the countdown.
        questionList = Transformations.map(data, androidx.arch.core.util.Function {
            setPaper(it)

            getTitleText().setValue(it.paperInfo.title)
            // first() and last() throw NoSuchElementException when the paper has no questions; a
            // single question is marked both first and last.
            it.paperQuestionInfo.first().isFirst = true
            it.paperQuestionInfo.last().isLast = true

            // Must follow setPaper, because selectQuestion does nothing while paper is null.
            selectQuestion(getInitialQuestionIndex())

            if (isReviewMode() == false) {
                startCountDown(it)
            }

            //  这里就是Transformations的意思，返回类型要与questionList相同
            return@Function it.paperQuestionInfo
        })

    }

    private fun startCountDown(paper: ExaminationPaper) {
        // Cancelling the earlier timer keeps a reloaded paper from running two countdowns.
        countDownTimer?.cancel()

        // duration is in seconds and the timer ticks once a second. Example: duration 600 with 125
        // s left gives userDuration 475 and text "02:05". Minutes are not capped, so 6000 s left shows
        // "100:00".
        countDownTimer = object : CountDownTimer((paper.paperInfo.duration * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated, so 1999 ms left counts as 1.
                val second = millisUntilFinished / 1000
                paper.paperInfo.userDuration = paper.paperInfo.duration - second

                var minutesStr: String = (second / 60).toString()
                if (second / 60 < 10) {
                    minutesStr = "0" + minutesStr
                }
                var secondsStr: String = (second % 60).toString()
                if (second % 60 < 10) {
                    secondsStr = "0" + secondsStr
                }
                getTimerText().setValue(minutesStr + ":" + secondsStr)
            }

            override fun onFinish() {
                // Time running out submits the paper; the submitted flag keeps this from repeating
                // a submit already in progress.
                submitPaper()
            }
        }
        countDownTimer?.start()
    }

    // 保存初始参数，设置列表项绑定并开始请求
    fun initialize(reviewMode: Boolean, lessonId: Int, initialPaper: ExaminationPaper?, initialQuestionIndex: Int) {

        this.reviewMode = reviewMode
        this.lessonId = lessonId
        this.initialPaper = initialPaper
        this.initialQuestionIndex = initialQuestionIndex

        // Review and answer modes bind QuestionInfo items to different layouts; both pass this
        // view model to each item.
        if (reviewMode) {
            val vb = ItemViewBinder<QuestionInfo>(2, 2131492981)
            vb.setVariable(3, this)
            itemBindings.register(QuestionInfo::class.java, vb)
        } else {
            val vb = ItemViewBinder<QuestionInfo>(2, 2131492980)
            vb.setVariable(3, this)
            itemBindings.register(QuestionInfo::class.java, vb)
        }

        fetch()
    }



    fun getInitialPaper(): ExaminationPaper? {
        return this.initialPaper
    }


    //region restful 请求
    override val fetcher: () -> Single<ExaminationPaper> get() {
        // A paper given to initialize is used without a request; otherwise it is loaded by lesson
        // id. The lambda reads these values when invoked, so initialize sets them before fetch.
        return {
            if (getInitialPaper() != null) {
                Single.just(getInitialPaper())
            } else {
                val dataSource = Inject.evaluationDataSource
                dataSource.loadPaper(getLessonId())
            }
        }
    }

    /**
     * c is the evaluator's result JSON and must hold audioFilePath; after a successful upload,
     * audioId and audioURL are added to it and the whole object becomes the stored answer.
     */
    private fun uploadRecording(context: Context, c: String) {
        println("------ uploadPoemsAudioAndCallback ")

        var uploadXFRecordingCallbackResult: Single<UploadResult>? = null

        // A parse error or a missing audioFilePath leaves the upload null, which is then reported
        // as a failed recording.
        try {
            val jsonObject = JSONObject(c)
            val audioFilePath = jsonObject.getString("audioFilePath")
            uploadXFRecordingCallbackResult = FileUploadUtil.uploadAudio(audioFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The slot this recording belongs to; another segment may start before the upload ends.
        val position = getEvaluationMode()
        // The question this recording belongs to; the user may move on before the upload ends.
        val recordedQuestion = getCurrentQuestion()

        if (uploadXFRecordingCallbackResult == null) {
            IKBToast.show(context,"录音失败")
            evaluationState.setValue(4)
            return
        }

        uploadXFRecordingCallbackResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : IKBSingleObserver<UploadResult>() {
                override fun onSuccess(uploadResult: UploadResult) {
                    val jsonParser = JsonParser()
                    val jsonElement = jsonParser.parse(c)

                    val jsonObjectH: JsonObject = jsonElement as JsonObject
                    jsonObjectH.addProperty("audioId", uploadResult.audioId)
                    jsonObjectH.addProperty("audioURL", uploadResult.audioUrl)

                    // Written into the question captured before the upload, so moving to another
                    // question meanwhile does not misplace the answer.
                    recordedQuestion?.let { question ->
                        question.userAnswer?.set(position, jsonObjectH.toString())

                        // An answer without "totalScore" has not been scored yet
                        val hasUnscoredAnswer = question.userAnswer!!.find { str ->
                            !jsonParser.parse(str).asJsonObject.has("totalScore")
                        } != null

                        // State 3 when this recording came back unscored, else 5; the average is
                        // shown once every slot has "totalScore".
                        evaluationState.setValue(if (!jsonObjectH.has("totalScore")) 3 else 5)

                        // Returning here leaves averageScore at its earlier value until the last
                        // slot is scored.
                        if (hasUnscoredAnswer) {
                            return
                        }

                        // Each score above 20 is raised by 15 and capped at 100. For example, 90
                        // becomes 100, 30 becomes 45 and 20 stays 20. Scores of 90 and 30
                        // therefore average 72.5, which rounds to 73.
                        val mappedScores: List<Int> = question.userAnswer!!.map { str ->
                            val value = jsonParser.parse(str!!).asJsonObject.get("totalScore").asInt
                            val adjustedValue = if (value > 20) value + 15 else value
                            adjustedValue.coerceAtMost(100)
                        }

                        val averageScoreValue = mappedScores.average()

                        averageScore.setValue(averageScoreValue.roundToInt())
                    }
                }

                // A failed upload shows a toast and sets state 4, leaving the answer slot
                // unchanged.
                override fun onFailure(code: Int, message: String) {
                    IKBToast.show(context,"上传录音失败")
                    evaluationState.setValue(4)
                }
            })

    }

    //region getters
    fun getInitialQuestionIndex(): Int {
        return initialQuestionIndex
    }

    fun isReviewMode(): Boolean {
        return reviewMode
    }

    fun getLessonId(): Int {
        return lessonId
    }

    fun getPaper(): ExaminationPaper? {
        return paper
    }

    fun setPaper(paper: ExaminationPaper?) {
        this.paper = paper
    }

    // Methods for managing evaluation speech and paper
    fun initSpeechEvaluator(
        context: Context,
        category: String,
        vadBos: String,
        vadEos: String,
        speechTimeout: String,
        model: Int
    ) {
        // The holder and its listener are built once; later calls only update the parameters, so
        // the listener keeps the context from the first call.
        if (this.speechEvaluator == null) {
            this.speechEvaluator = SpeechEvaluatorHolder(object : SpeechEvaluatorHolder.OnEvaluatorListener {
                override fun onBeginOfSpeech() {
                    println("------ onBeginOfSpeech ")
                    evaluationState.setValue(1)
                }

                override fun onEndOfSpeech() {
                    println("------ onEndOfSpeech ")
                    evaluationState.setValue(2)
                }
                override fun onResult(score: String) {
                    uploadRecording(context, score)
                }

                override fun onError(errorMsg: String) {
                    IKBToast.show(context,errorMsg.toString())
                    evaluationState.setValue(4)
                }

                override fun onVolumeChanged(index: Int) {
                    // Volume changes are ignored
                }

            }, context, category, vadBos, vadEos, speechTimeout)
        } else {
            this.speechEvaluator?.updateParams(category, vadBos, vadEos, speechTimeout)
        }
        // Updated on every call, so the next recording lands in the slot given here.
        this.evaluationMode = model
    }

    fun startEvaluating(context: Context, evaText: String) {

        println("------ startEvaluating evaText " + evaText)

        // No holder exists until initSpeechEvaluator has run; this case is reported with a toast
        // and state 4.
        if (speechEvaluator == null) {
            IKBToast.show(context,"录音权限未开启，无法使用语音评测功能")
            evaluationState.setValue(4)
            return
        }

        speechEvaluator?.setAudioPath("/ikb/poem_ise.wav")
        speechEvaluator?.startEvaluating(evaText)
    }

    fun cancelSpeechEvaluator() {
        speechEvaluator?.cancel()
    }

    fun stopSpeechEvaluator() {
        speechEvaluator?.stop()
    }

    fun getEvaluationMode(): Int {
        return evaluationMode
    }

    fun getCurrentQuestion(): QuestionInfo? {
        return currentQuestion
    }


    fun playAudio(audioUrl: String, onCompleteListener: () -> Unit) {
        AudioPlayer.play(audioUrl, onCompleteListener)
    }

    fun stopAudio() {
        AudioPlayer.stop()
    }

    fun isAudioPlaying(): Boolean {
        return AudioPlayer.isPlaying
    }

    /**
     * position must lie inside the question list or the lookup throws; position 0 of 5 questions
     * shows progress "1 / 5".
     */
    private fun selectQuestion(position: Int) {
        paper?.let {
            currentQuestion?.isSelected = false //Deselect the current selected item
            currentQuestion = it.paperQuestionInfo[position] //Set the full data of the selected question
            currentQuestion?.isSelected = true //Select the new item
            currentQuestionLiveData.setValue(currentQuestion)
            currentProgress.setValue("${position + 1} / ${it.paperQuestionInfo.size}") //View Header

        }
    }

    fun submitPaper() {

        if (submitted) return
        submitted = true
        countDownTimer?.cancel()
        // Fired before the request, so the view hears of the submit even if the request then
        // fails.
        submitEvent.call()

        paper?.let {
            // Only correct questions count, and types 3 and 4 are left out. A fractional total
            // such as 7.25 becomes 72, then 7.2, and is then rounded up to 8.
            val corrections = it.paperQuestionInfo.filter { question ->
                question.isCorrect == true && question.questionType != 3 && question.questionType != 4
            }
            val scores = corrections.map { it.score }
            it.paperInfo.userScore =
                kotlin.math.ceil(
                    (scores.sum() * 10).toInt() / 10.0f
                ).toInt()
        }

        var homeworkDataSource: EvaluationDataSource = Inject.evaluationDataSource
        // The whole paper is sent as JSON, including answers, userDuration and the userScore set
        // above.
        var jsonPaper = Gson().toJson(paper)

        homeworkDataSource
            .submitAnswers(jsonPaper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action {
                // Runs after success or failure, so a failed submit can be sent again.
                setSubmitted(false)
            })
            .subscribe(object : IKBSingleObserver<ExaminationPaperResult>() {
                override fun onFailure(code: Int, info: String) {
                    getErrorMessage2().setValue(info)
                }

                override fun onSuccess(value: ExaminationPaperResult) {
                    // Keeps the returned url on the paper, which is then passed to the result
                    // screen.
                    getPaper()?.let {
                        var mutablePaper = it
                        mutablePaper.paperUrl = value.url
                    }

                    val postcard = ARouter.getInstance()
                        .build("/evaluation/result")
                    postcard.withInt("lessonId", getLessonId())
                    val p: ExaminationPaper = getPaper()!!
                    postcard.withObject("examinationPaper", p)
                    // Opens the result route with the lesson id and this paper, then tells the
                    // view to finish.
                    postcard.navigation()
                    getFinishEvent().call()
                }
            })

    }

    fun previousQuestion() {
        paper?.let {
            // With no current question indexOf gives -1, so going back does nothing.
            val index = it.paperQuestionInfo.indexOf(currentQuestion)
            if (index - 1 >= 0) {
                selectQuestion(index - 1)
            }
        }
    }

    fun nextQuestion(view: View) {
        paper?.let {
            // With no current question the index is -1, so this selects the first question.
            val index = it.paperQuestionInfo.indexOf(currentQuestion)
            if (index + 1 < it.paperQuestionInfo.size) {
                selectQuestion(index + 1)
            } else if (!isReviewMode()) {
                var context = view.getContext()
                IKBDialog.showConfirmById(context, 2131755086,
                    {submitPaper()}, {}, 2131755268,
                    2131755263
                )
            }
        }
    }
    //endregion

    // UI状态
    fun getItemBindingHolder(): ItemBindingHolder {
        return itemBindings
    }

    fun selectQuestionInfo(questionInfo: QuestionInfo) {
        paper?.let {
            currentQuestion?.isSelected = false //Deselect the current selected item
            // A question not in the list gives -1, and the lookup below then throws.
            val index = it.paperQuestionInfo.indexOf(questionInfo)
            currentQuestion =
                it.paperQuestionInfo[index] //Set the full data of the selected question
            currentQuestion?.isSelected = true //Select the new item
            currentQuestionLiveData.setValue(currentQuestion)
            currentProgress.setValue("${index + 1} / ${it.paperQuestionInfo.size}") //View Header
        }
    }


    // 点击事件
    fun hideView(view: View) {
        view.setVisibility(View.GONE)
    }

    fun showView(view: View) {
        view.setVisibility(View.VISIBLE)
    }

    fun toggleView(view: View) {
        view.setVisibility(if (view.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
    }

    fun getErrorMessage2(): MutableLiveData<String> {
        return errorMessage2
    }

    fun getTitleText(): MutableLiveData<String> {
        return titleText
    }

    fun getTimerText(): MutableLiveData<String> {
        return timerText
    }


    //region 通信
    fun getAverageScore(): MutableLiveData<Int> {
        return averageScore
    }

    fun getSubmitEvent(): SingleLiveEvent<Void> {
        return submitEvent
    }

    fun getFinishEvent(): SingleLiveEvent<Void> {
        return finishEvent
    }


    //endregion

    fun getQuestionList(): LiveData<List<QuestionInfo>> {
        return questionList
    }

    fun getCurrentProgress(): MutableLiveData<String> {
        return currentProgress
    }

    fun getCurrentQuestionLiveData(): MutableLiveData<QuestionInfo> {
        return currentQuestionLiveData
    }


    fun getEvaluationState(): MutableLiveData<Int> {
        return evaluationState
    }

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }


    /**
     * Stops the countdown so it cannot submit after the view model is gone, and releases the audio
     * player.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        AudioPlayer.release()
    }

    companion object {

    }


}
