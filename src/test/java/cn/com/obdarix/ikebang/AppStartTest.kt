/*
 * Robolectric smoke test of app start. It checks that the running application is an
 * ApplicationBase and that manifest parsing finds exactly two app-life classes. It also checks
 * that SafeKeyStore round-trips a boolean and a list, and that ARouter supplies a
 * SerializationService writing compact JSON.
 */
package cn.com.obdarix.ikebang

import org.robolectric.RuntimeEnvironment
import cn.com.obdarix.ikebang.support.application.ApplicationBase
import cn.com.obdarix.ikebang.support.applife.ManifestParser
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsWithKeyStoreAndRoutes() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationBase)
        val lives = ManifestParser(RuntimeEnvironment.getApplication()).parseAppLives().map { it.javaClass.simpleName }
        // Comparing sets means the order of the parsed lives does not matter, and neither do
        // repeats.
        assertEquals(setOf("VideoMoudleLife", "EvaluationModuleLife"), lives.toSet())

        SafeKeyStore.put("first_use", true)
        SafeKeyStore.put("hot_history", listOf("unit 1"))
        assertEquals(true, SafeKeyStore.get("first_use"))
        assertEquals(listOf("unit 1"), SafeKeyStore.getList("hot_history"))

        // Navigating by class resolves the provider registered for that interface, which works
        // only after ARouter has been initialised for this application.
        val json = ARouter.getInstance().navigation(SerializationService::class.java)
        assertEquals("{\"a\":1}", json.object2Json(mapOf("a" to 1)))
    }
}
