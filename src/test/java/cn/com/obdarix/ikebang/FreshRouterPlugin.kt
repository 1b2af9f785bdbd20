/*
 * Runs during application setup for every test, before the test body. It resets ARouter's start
 * flags and route warehouse through reflection, then resets TestServer's data.
 */
package cn.com.obdarix.ikebang

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host creates a new Application for every test in one process, where a device has one per
 * process: ARouter's once-only start is opened again before each test, so that it routes through
 * the test's own Application; and each test starts from the replacement server's seed data.
 */
class FreshRouterPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Classes are looked up through the thread's context class loader, so the fields changed
        // belong to the classes the test code runs against.
        val loader = Thread.currentThread().contextClassLoader
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            // hasInit is static, so the receiver is null; both the launcher and its inner class
            // hold their own flag.
            Class.forName(name, true, loader).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // the route tables and the providers made for the last test's Application
        Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear")
                .apply { isAccessible = true }.invoke(null)
        // and the replacement server's data, so that no test sees what an earlier one changed
        val server = Class.forName("cn.com.obdarix.ikebang.TestServer", true, loader)
        // TestServer is a Kotlin object, so reset is called on its INSTANCE field. Loading the
        // class does not start the server, because its server getter is lazy, and reset does
        // nothing before a start.
        server.getMethod("reset").invoke(server.getField("INSTANCE").get(null))
    }
}
