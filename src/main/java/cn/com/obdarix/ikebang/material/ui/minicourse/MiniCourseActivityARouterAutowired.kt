/*
 * When MiniCourseActivity.onCreate calls ARouter's inject(this), this copies the "resourceId"
 * string extra from the activity's intent into its resourceId field, which stays null if the extra
 * is absent.
 */
package cn.com.obdarix.ikebang.material.ui.minicourse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MiniCourseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MiniCourseActivity

        substitute.resourceId = substitute.intent.getStringExtra("resourceId")
    }
}
