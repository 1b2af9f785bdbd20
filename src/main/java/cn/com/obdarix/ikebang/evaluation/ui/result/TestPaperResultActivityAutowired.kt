/*
 * Fills TestPaperResultActivity's fields from its launching intent when ARouter.inject is called
 * on it. lessonId comes from an int extra and keeps its current value when that extra is absent.
 * examinationPaper comes from a string extra that ARouter's SerializationService parses into the
 * object.
 */
package cn.com.obdarix.ikebang.evaluation.ui.result

import android.util.Log
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `TestPaperResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TestPaperResultActivity
    substitute.lessonId = substitute.intent.getIntExtra("lessonId", substitute.lessonId)
    val service = serializationService
    if (service != null) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime so the parser knows
      // the target class; without a service the field is left untouched and only an error is
      // logged.
      substitute.examinationPaper = service.parseObject<ExaminationPaper>(substitute.intent.getStringExtra("examinationPaper"), object : TypeWrapper<ExaminationPaper>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'examinationPaper' in class 'TestPaperResultActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
