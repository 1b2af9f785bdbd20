/*
 * Copies the launching intent's "url" string extra into MaterialDetailActivity.url. ARouter looks
 * up this injector by name when the activity calls ARouter.getInstance().inject(this).
 */
package cn.com.obdarix.ikebang.material.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `MaterialDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a MaterialDetailActivity makes this cast throw
        // ClassCastException.
        val substitute = target as cn.com.obdarix.ikebang.material.ui.detail.MaterialDetailActivity
        // If the extra is missing, url stays null and the activity loads no page.
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
