/*
 * Holds the stage and subject lists fetched together.
 */
package cn.com.obdarix.ikebang.teachsubject.data.model

class TogetherStageSubject(
    val stages: List<StageModel>,
    val subjects: List<SubjectModel>
)
