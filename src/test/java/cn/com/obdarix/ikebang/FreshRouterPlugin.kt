package cn.com.obdarix.ikebang

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host creates a new Application for every test in one process, where a device has one per
 * process: ARouter's once-only start is opened again before each test, so that it routes through
 * the test's own Application.
 */
class FreshRouterPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name, true, loader).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // the route tables and the providers made for the last test's Application
        Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear")
                .apply { isAccessible = true }.invoke(null)
    }
}
