/*
 * Application lifecycle hook that, on create, installs the callback the JavaScript bridge uses to
 * open evaluation screens; its other lifecycle methods do nothing.
 */
package cn.com.obdarix.ikebang.evaluation

import android.app.Application
import android.content.Context
import cn.com.obdarix.ikebang.router.leaf.openEvaluation
import cn.com.obdarix.ikebang.router.leaf.openEvaluationResult
import cn.com.obdarix.ikebang.support.applife.IAppLife
import cn.com.obdarix.ikebang.support.jssupport.JSSUpportCustom

class EvaluationModuleLife : IAppLife {

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

        // Submitted lessons open the result page and others open the evaluation itself; lessonId
        // must be numeric or toInt() throws NumberFormatException.
        JSSUpportCustom.startEvaluation = { _: Context?, lessonId: String, isSubmitted: Boolean ->
            if (isSubmitted) {
                openEvaluationResult(lessonId.toInt())
            } else {
                openEvaluation(lessonId.toInt(), false)
            }
        }

    }

    override fun onTerminate(application: Application) { }

    override fun getPriority(): Int = 97


}
