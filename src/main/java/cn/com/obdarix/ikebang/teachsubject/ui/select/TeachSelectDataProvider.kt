/*
 * Supplies the data fetch for the teach-select screen by asking the injected teach subject data
 * source for its subject info.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import cn.com.obdarix.ikebang.teachsubject.data.model.TogetherStageSubject
import cn.com.obdarix.ikebang.teachsubject.inject.Inject
import io.reactivex.Single

internal object TeachSelectDataProvider : () -> Single<TogetherStageSubject> {
    override fun invoke(): Single<TogetherStageSubject> = Inject.teachSubjectDataSource.getTeachSubjectInfo()
}
