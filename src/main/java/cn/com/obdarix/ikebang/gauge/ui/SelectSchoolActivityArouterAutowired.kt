/*
 * Fills SelectSchoolActivity.schoolList by parsing the intent's schoolList string extra as a
 * List<School> with ARouter's SerializationService. inject looks the service up on every call.
 * When no service is registered, the field stays unset and only an error is logged.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.util.Log
import cn.com.obdarix.ikebang.gauge.data.model.School
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `SelectSchoolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectSchoolActivity
        val service = serializationService
        if (service != null) {
            // The anonymous TypeWrapper subclass keeps the generic List<School> type at runtime,
            // so the service can build School elements.
            substitute.schoolList = service.parseObject(
                substitute.intent.getStringExtra("schoolList"),
                object :
                    TypeWrapper<List<School>>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'schoolList' in class 'SelectSchoolActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
