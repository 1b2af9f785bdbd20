/*
 * Copies the route's string extras and the needUnLock int from the intent into FloatVideoPlayer's
 * public fields when onCreate calls ARouter.inject.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `FloatVideoPlayer$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    // The serialization service is fetched, but every field below reads a plain intent extra.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FloatVideoPlayer
    substitute.mongoId = substitute.getIntent().getStringExtra("mongoId")
    substitute.pic = substitute.getIntent().getStringExtra("pic")
    substitute.lessonName = substitute.getIntent().getStringExtra("lessonName")
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId")
    // A missing needUnLock extra keeps the field's current value, which starts at 0.
    substitute.needUnLock = substitute.getIntent().getIntExtra("needUnLock", substitute.needUnLock)
    substitute.unLockPoints = substitute.getIntent().getStringExtra("unLockPoints")
    substitute.userPoints = substitute.getIntent().getStringExtra("userPoints")

  }
}
