/*
 * Copies the "taskId" string extra of the launching intent into TaskDetailActivity.taskId when the
 * activity calls ARouter.inject. It also looks up ARouter's SerializationService.
 */
package cn.com.obdarix.ikebang.gauge.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaskDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a TaskDetailActivity makes this cast throw.
        val substitute = target as TaskDetailActivity
        substitute!!.taskId = substitute.intent.getStringExtra("taskId")
    }
}
