/*
 * Copies the "schoolId" intent extra into a TaskListActivity when ARouter injects it; if the extra
 * is absent, the activity keeps its current value.
 */
package cn.com.obdarix.ikebang.gauge.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name when injecting TaskListActivity
class `TaskListActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a TaskListActivity.
        val substitute = target as TaskListActivity
        substitute.schoolId = substitute.intent.getIntExtra("schoolId", substitute.schoolId)


    }
}
