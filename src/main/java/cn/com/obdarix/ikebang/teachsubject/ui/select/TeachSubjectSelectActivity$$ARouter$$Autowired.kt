/*
 * Copies launch extras into a TeachSubjectSelectActivity when ARouter injects it, which that
 * activity does at the start of onCreate. The subject id is read as a plain string extra. The
 * grade ids arrive as one string, which is parsed into an ArrayList<String> through a
 * SerializationService looked up from ARouter.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeachSubjectSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TeachSubjectSelectActivity = target as TeachSubjectSelectActivity
        substitute.subjectId = substitute.getIntent().getStringExtra("subjectId")
        if (serializationService != null) {
            substitute.gradeIds = serializationService!!.parseObject<ArrayList<String>>(substitute.getIntent().getStringExtra("gradeIds"), object : TypeWrapper<ArrayList<String>>() {
            }.type) as ArrayList<String>?
        } else {
            // Without a SerializationService, gradeIds is not assigned, so it keeps its prior
            // value, which is null by default.
            Log.e("ARouter::", "You want automatic inject the field 'gradeIds' in class 'TeachSubjectSelectActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
