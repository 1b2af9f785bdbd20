/*
 * Fills a VideoListActivity's type and taskId from intent extras when ARouter injects it. A
 * missing "type" keeps the field's current value, while a missing "taskId" sets it to an empty
 * string.
 */
package cn.com.obdarix.ikebang.gauge.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name when injecting VideoListActivity
class `VideoListActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoListActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.taskId = substitute.intent.getStringExtra("taskId") ?: ""


    }
}
