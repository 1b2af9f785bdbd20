/*
 * Copies the launching intent's "resourceId" string extra into MiniCourseActivity.resourceId when
 * ARouter injects into the activity, after first looking up a SerializationService through
 * ARouter.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MiniCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any other target type.
        val substitute = target as MiniCourseActivity
        substitute.resourceId = substitute.intent.getStringExtra("resourceId")
    }
}
