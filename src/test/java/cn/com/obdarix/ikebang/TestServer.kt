/*
 * A stub server started lazily and shared by every test in the JVM. Alongside it is idleUntil, a
 * polling helper that pumps the main looper while work on other threads finishes.
 */
package cn.com.obdarix.ikebang

import cn.com.obdarix.stubs.server.StubServer

/** The replacement server, started once on a free loopback port, with the app pointed at it. */
object TestServer {
    /**
     * Null until server is first read; stays set for the JVM's life.
     */
    private var started: StubServer? = null

    val server: StubServer
        get() = started ?: StubServer.start(0).also {
            started = it
            System.setProperty("ikebang.api.base", it.baseUrl())
        }

    /** Each test starts from the seed data (FreshRouterPlugin calls this before every test). */
    fun reset() {
        // Does nothing if no test has started the server yet.
        started?.reset()
    }
}

/**
 * Idles the main looper until [condition] holds or [timeoutMs] pass (the app's network runs on io
 * threads); [stepMs] > 0 also moves the looper's clock on by that much each round. Returns whether
 * it held.
 */
fun idleUntil(timeoutMs: Long = 5000, stepMs: Long = 0, pauseMs: Long = 10, condition: () -> Boolean): Boolean {
    // The deadline is wall-clock time, separate from the looper's own clock that stepMs advances.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (stepMs > 0) org.robolectric.shadows.ShadowLooper.idleMainLooper(stepMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        else org.robolectric.shadows.ShadowLooper.idleMainLooper()
        if (condition()) return true
        Thread.sleep(pauseMs)
    }
    // One last check after the deadline, so a condition that became true meanwhile still counts.
    return condition()
}
