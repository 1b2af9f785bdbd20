/*
 * Thin wrapper over EvaluationApi: each method forwards its argument to one API call and returns
 * that Single unchanged, with no caching, mapping or threading.
 */
package cn.com.obdarix.ikebang.evaluation.data

import cn.com.obdarix.ikebang.evaluation.data.model.EvaluationModel
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaperResult
import cn.com.obdarix.ikebang.evaluation.data.remote.EvaluationApi
import io.reactivex.Single
import retrofit2.http.Field

class EvaluationDataSource(private val api: EvaluationApi) {

    fun loadPaper(@Field("lesson_id") lessonId: Int): Single<ExaminationPaper> = api.fetchPaperInfo(lessonId)

    /**
     * Calls fetchPaperResult and returns the answered paper in the same ExaminationPaper shape as
     * loadPaper.
     */
    fun loadLessonPaper(@Field("lesson_id")lessonId: Int): Single<ExaminationPaper> = api.fetchPaperResult(lessonId)

    fun loadEvaluations(lessonId: Int): Single<List<EvaluationModel>> = api.fetchSpecialPaperList(lessonId)

    fun submitAnswers(@Field("paper_question_info")paperQuestionInfo: String): Single<ExaminationPaperResult> = api.fetchPaperInfoLog(paperQuestionInfo)


}
