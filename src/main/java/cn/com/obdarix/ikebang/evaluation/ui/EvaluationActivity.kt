/*
 * Runs a routed evaluation paper screen. It takes its arguments from ARouter, observes
 * EvaluationViewModel's LiveData and renders each current question into scrollView, picking a
 * question view by questionType. Each question emitted by the view model goes through
 * renderQuestion, which stops audio, cancels any speech evaluator and swaps the view. Speech input
 * for read-aloud questions passes through a RECORD_AUDIO permission check, and the evaluation
 * state codes 1 to 5 then start or stop the input animation. Consecutive combination questions
 * share one ReadingQuestionView, and their sub-question views are added to it.
 */
package cn.com.obdarix.ikebang.evaluation.ui

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.EvaluationActivityBinding
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.evaluation.data.model.QuestionInfo
import cn.com.obdarix.ikebang.evaluation.ui.view.BaseQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.ChoiceQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.FillInBlanksQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.MultiSegmentSpeakingQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.ReadingQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.ShortAnswerQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.SingleSegmentSpeakingQuestionView
import cn.com.obdarix.ikebang.evaluation.ui.view.SpeakingQuestionAnalysisView
import cn.com.obdarix.ikebang.netlib.exception.ApiException
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.mvvm.NetworkState
import cn.com.obdarix.ikebang.support.mvvm.Status
import cn.com.obdarix.ikebang.support.toast.IKBToast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser

import kotlinx.android.synthetic.main.evaluation_activity.*

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@Route(path = "/evaluation/evaluation")
@RuntimePermissions
class EvaluationActivity : BaseActivity() {
    /**
     * Publicly readable but set only by renderQuestion. It becomes null when a type-4 question has
     * no readAloudInfo, and it keeps its old value for types outside 0 to 4.
     */
    var currentQuestionView: BaseQuestionView? = null
        private set
    /**
     * Non-null only while combination questions (isCombination == 1) are shown; cleared as soon as
     * a non-combination question is rendered, so the next combination question builds a fresh one.
     */
    private var readingQuestionView: ReadingQuestionView? = null

    @JvmField
    @Autowired
    var isShowAnalysis = false

    @JvmField
    @Autowired
    var lessonId = 0

    @JvmField
    @Autowired
    var examinationPaper: ExaminationPaper? = null

    @JvmField
    @Autowired
    var selectedIndex = 0
    lateinit var binding: EvaluationActivityBinding
    lateinit var viewModel: EvaluationViewModel

    /**
     * When there is more than one content segment, the multi-segment view animates its own item.
     * Otherwise iv_input is marked selected, and its click listener reads that flag to decide
     * between stopping and starting recognition.
     */
    private fun startInputAnimation() {
        val question = viewModel.getCurrentQuestion()
        val readAloudInfo = question?.readAloudInfo ?: return
        if (readAloudInfo.contentInfo.size > 1) {
            (currentQuestionView as MultiSegmentSpeakingQuestionView).startItemAnimation()
        } else {
            iv_input.isSelected = true
            iv_input.setBackgroundResource(R.drawable.input_anim_stop)
            (iv_input.background as AnimationDrawable).start()
        }
    }

    /**
     * Handed to playAudio for the single-segment play button, so the icon reverts to the idle play
     * drawable when playback ends.
     */
    private val onPlayCompleteListener = {
        iv_play.setBackgroundResource(R.drawable.qa_stream_play)
    }

    /**
     * Clearing isSelected lets the next iv_input click start a new recognition. For a single
     * segment, the boolean returned by addQuestionTitleView picks the right or error stop
     * drawable.
     */
    private fun stopInputAnimation() {
        val question = viewModel.getCurrentQuestion()
        val readAloudInfo = question?.readAloudInfo ?: return
        if (readAloudInfo.contentInfo.size > 1) {
            if (currentQuestionView is MultiSegmentSpeakingQuestionView) {
                (currentQuestionView as MultiSegmentSpeakingQuestionView).resetLastClickView()
            }
        } else {
            iv_input.isSelected = false
            if (currentQuestionView is SingleSegmentSpeakingQuestionView) {
                val isCorrect = (currentQuestionView as SingleSegmentSpeakingQuestionView)
                    .addQuestionTitleView()
                iv_input.setBackgroundResource(
                    if (isCorrect) R.drawable.input_anim_right_stop
                    else R.drawable.input_anim_error_stop
                )
            }
        }
    }

    /**
     * PermissionsDispatcher calls this before re-asking; proceed continues the permission request
     * and cancel aborts it.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    fun showRecordRationale(request: PermissionRequest) {
        IKBDialog.showConfirmById(this,
            R.string.record_permission,
            { request.proceed() },
            { request.cancel() },
            R.string.permission_allow, R.string.permission_deny)
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun showRecordPermissionToast() {
        IKBToast.show(this, getString(R.string.record_permission).toString())
    }

    /**
     * Forwards the result to the PermissionsDispatcher-generated overload, which invokes
     * recognizeSpeech on grant or showRecordPermissionToast on denial; without this call a granted
     * permission would never start recognition.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Reached through the generated recognizeSpeechWithPermissionCheck. position selects the
     * segment, and iv_input stays disabled until the evaluation-state observer re-enables it.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun recognizeSpeech(position: Int, xunfeiContent: String) {
        viewModel.initSpeechEvaluator(this, "read_sentence", "3000",
            "300", "-1", position)
        iv_input.isEnabled = false
        viewModel.startEvaluating(this, xunfeiContent)
    }

    /**
     * Injection must come before anything reads the autowired fields, and initialize runs last,
     * after every observer and binding.viewModel are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.evaluation_activity)

        // In analysis mode the back icon exits at once; otherwise a confirm dialog is shown, and
        // its empty cancel callback simply leaves the user on the page.
        titleBar.setLeftIconClickListener {
            if (isShowAnalysis) {
                finish()
            } else {
                IKBDialog.showConfirmById(this, R.string.qa_exit_evaluation_hint, {
                    finish()
                }, {

                }, R.string.ikb_dialog_confirm, R.string.ikb_dialog_cancel)
            }
        }
        // The lifecycle owner lets layout binding expressions observe the view model's LiveData.
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(EvaluationViewModel::class.java)

        // 绑定页面加载状态
        viewModel.networkState.observe(this, Observer<NetworkState> { networkState ->
            if (networkState?.status == Status.FAILED &&
                networkState.throwable is ApiException
            ) {
                // no toast for error code 5
                if ((networkState.throwable as ApiException).code == 5) {
                    // Failures whose throwable is not an ApiException fall through silently, as
                    // does a null message.
                    return@Observer
                }
                (networkState.throwable as ApiException).message?.let { IKBToast.show(this, it.toString()) }
            }
        })

        // Every new question resets the recycler list and hides it before rendering; a null
        // emission would throw at the !! operator.
        viewModel.getCurrentQuestionLiveData().observe(this, Observer {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.recyclerView.visibility = View.GONE
            renderQuestion(it!!)
        })

        viewModel.getCurrentProgress().observe(this, Observer {
            tv_progress.text = it
        })

        viewModel.getEvaluationState().observe(this, Observer<Int> {
            it?.let { state ->
                iv_input.isEnabled = true
                // state 1 starts the input animation, the others stop it
                when (state) {
                    1 -> {
                        startInputAnimation()
                    }
                    2 -> {
                        stopInputAnimation()
                    }
                    3 -> {
                        // Any non-null state re-enables iv_input, undoing the disable in
                        // recognizeSpeech; state 3 additionally toasts a network error, and values
                        // other than 1 to 5 only re-enable.
                        IKBToast.show(this, getString(R.string.qa_unknown_network_error))
                        stopInputAnimation()
                    }
                    4 -> {
                        stopInputAnimation()
                    }
                    5 -> {
                        stopInputAnimation()

                    }
                }
            }
        })

        viewModel.getAverageScore().observe(this, Observer {
            // For example, 85 is shown as "85分". The score is hidden again 3000 ms later through a
            // runnable posted on the view itself.
            tv_score.text = "${it}分"
            tv_score.visibility = View.VISIBLE
            tv_score.postDelayed({
                tv_score.visibility = View.GONE
            }, 3000)
        })

        viewModel.getErrorMessage2().observe(this, Observer<String> {
            it?.let {
                IKBToast.show(this, it.toString())
            }
        })

        viewModel.getFinishEvent().observe(this, Observer {
            finish()
        })

        viewModel.getSubmitEvent().observe(this, Observer {
            // On submit, the current view refreshes its correctness display.
            currentQuestionView?.updateCorrectness()
        })

        binding.viewModel = viewModel
        viewModel.getTitleText().observe(this, Observer {
            titleBar.title = it
        })

        viewModel.initialize(isShowAnalysis, lessonId, examinationPaper, selectedIndex)
    }

    /**
     * When the screen leaves the foreground, playing audio is stopped and the icon reset; a
     * running speech evaluator is not touched here.
     */
    override fun onPause() {
        super.onPause()
        //如果切换到后台
        if (viewModel.isAudioPlaying()) {
            viewModel.stopAudio()
            iv_play.setBackgroundResource(R.drawable.qa_stream_play)
        }
    }

    /**
     * A null isFirst or isLast counts as false. In analysis mode next is highlighted unless on the
     * last question; otherwise it is always highlighted and its label switches to the submit text
     * "交卷" on the last question.
     */
    private fun updateNavigationButtons(question: QuestionInfo) {
        tv_previous.isSelected = question.isFirst != true
        if (isShowAnalysis) {
            tv_next.isSelected = question.isLast != true
        } else {
            tv_next.isSelected = true
            if (question.isLast == true) {
                tv_next.text = "交卷"
            } else {
                tv_next.text = "下一题"
            }
        }
    }

    /**
     * Controls are reset, audio is stopped and the evaluator cancelled first, so nothing from the
     * previous question keeps running into the new one.
     */
    private fun renderQuestion(question: QuestionInfo) {
        question.let {
            iv_input.visibility = View.GONE
            iv_input.isSelected = false
            tv_score.visibility = View.GONE
            iv_translate.visibility = View.GONE
            iv_play.visibility = View.GONE
            if (viewModel.isAudioPlaying()) {
                viewModel.stopAudio()
                iv_play.setBackgroundResource(R.drawable.qa_stream_play)
            }
            viewModel.cancelSpeechEvaluator()
            updateNavigationButtons(it)
            // The outgoing view refreshes its correctness before being replaced.
            currentQuestionView?.updateCorrectness()
            // Captured before the swap so the reading passage is rebound only when the parent
            // question changes; 0 when there is no previous view.
            val oldParentId = currentQuestionView?.questionInfo?.parentQuestionId ?: 0
            // the question type picks the view; other types keep the current one
            when (it.questionType) {
                0, 1 -> currentQuestionView = ChoiceQuestionView(scrollView.context)
                2 -> currentQuestionView = FillInBlanksQuestionView(scrollView.context)
                3 -> currentQuestionView = ShortAnswerQuestionView(scrollView.context)
                // Returns null when readAloudInfo is missing, which clears currentQuestionView and
                // leaves the scroll content untouched.
                4 -> currentQuestionView = createSpeakingQuestionView(it)
            }

            currentQuestionView?.let { view ->
                if (it.isCombination == 1) {
                    // Built once, on the first combination question after a non-combination one,
                    // replacing whatever scrollView held.
                    if (readingQuestionView == null) {
                        scrollView.removeAllViews()
                        readingQuestionView = ReadingQuestionView(scrollView.context)
                        scrollView.addView(readingQuestionView)
                    }
                    // Example: the old parent is 7 and the new one is 7, so only the sub view is
                    // added; the old parent is 7 and the new one is 9, so the passage is rebound
                    // to the new question first.
                    if (oldParentId != it.parentQuestionId) {
                        readingQuestionView?.bind(it, isShowAnalysis)
                    }
                    readingQuestionView?.addSubQuestionView(view)
                } else {
                    // A standalone question replaces all scroll content and drops the reading
                    // container.
                    scrollView.removeAllViews()
                    readingQuestionView = null
                    scrollView.addView(view)
                }
                view.bind(it, isShowAnalysis)
            }
            scrollView.scrollTo(0, 0)
            // The translation group is collapsed on every render; its text is filled only when
            // showTranslation == 1.
            group_translate.visibility = View.GONE
            if (it.showTranslation == 1) {
                iv_translate.visibility = View.VISIBLE
                tv_translate.text = it.translation
            } else {
                iv_translate.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null without readAloudInfo. In analysis mode the input and play controls stay
     * hidden, and tapping an audio item with a non-null URL plays it and marks that item complete
     * when playback finishes.
     */
    private fun createSpeakingQuestionView(question: QuestionInfo): BaseQuestionView? {
        return question.readAloudInfo?.let { readAloudInfo ->
            if (isShowAnalysis) {
                iv_play.visibility = View.GONE
                iv_input.visibility = View.GONE
                return SpeakingQuestionAnalysisView(scrollView.context).apply {
                    onAudioItemClick = { view, audioUrl ->
                        audioUrl?.let {
                            viewModel.playAudio(audioUrl) {
                                println("------ imageView " + view + " audioUrl " + audioUrl)
                                view.setBackgroundResource(R.drawable.qa_stream_play_complete)
                            }
                        }
                    }
                }

            } else {
                // With more than one segment, each item's cancel, stop and input callbacks go to
                // the evaluator, and input carries its segment position through the permission
                // check.
                if (readAloudInfo.contentInfo.size > 1) {
                    val view = MultiSegmentSpeakingQuestionView(scrollView.context)
                    view.setOnItemCancel { viewModel.cancelSpeechEvaluator() }
                    view.setOnItemStop { viewModel.stopSpeechEvaluator() }
                    view.setOnItemInput { xunfeiContent, position ->
                        recognizeSpeechWithPermissionCheck(position, xunfeiContent)
                    }
                    return view
                } else {
                    val view = SingleSegmentSpeakingQuestionView(scrollView.context)
                    iv_input.visibility = View.VISIBLE
                    // The initial icon reflects the saved answer. For example, the first entry
                    // {"totalScore":80} gives the right drawable, while a null or empty userAnswer
                    // gives the error drawable.
                    val isCorrect = (question.userAnswer?.size ?: 0) > 0 && JsonParser()
                        .parse(question.userAnswer!![0]).let { it.isJsonObject && it.asJsonObject.has("totalScore") }
                    iv_input.setBackgroundResource(if (isCorrect) R.drawable.input_anim_right_stop
                    else R.drawable.input_anim_error_stop)

                    //点击初始化一下上一个播放的语音
                    iv_input.setOnClickListener {
                        viewModel.stopAudio()
                        iv_play.setBackgroundResource(R.drawable.qa_stream_play)
                        // isSelected is true only while the input animation runs, so a second tap
                        // stops the evaluator instead of starting another one.
                        if (!iv_input.isSelected) {
                            recognizeSpeechWithPermissionCheck(0, readAloudInfo.contentInfo[0].proseInfo!!.xunfeiContent!!)
                        } else {
                            viewModel.stopSpeechEvaluator()
                        }
                    }
                    // The play button appears only when showAudio == 1 and the URL is non-empty.
                    // It toggles playback, and onPlayCompleteListener restores the icon when
                    // playback ends.
                    if (readAloudInfo.showAudio == 1 &&
                        readAloudInfo.readAloudAudioUrl.isNullOrEmpty().not()) {
                        iv_play.visibility = View.VISIBLE
                        iv_play.setOnClickListener {
                            if (viewModel.isAudioPlaying()) {
                                viewModel.stopAudio()
                                iv_play.setBackgroundResource(R.drawable.qa_stream_play)
                            } else {
                                viewModel.playAudio(readAloudInfo.readAloudAudioUrl!!,
                                    onPlayCompleteListener)
                                iv_play.setBackgroundResource(R.drawable.qa_stream_play_playing)
                            }
                        }
                    }
                    return view
                }
            }
        }
    }
}
