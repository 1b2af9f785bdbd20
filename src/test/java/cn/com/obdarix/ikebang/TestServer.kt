package cn.com.obdarix.ikebang

import cn.com.obdarix.stubs.server.StubServer

/** The replacement server, started once on a free loopback port, with the app pointed at it. */
object TestServer {
    private var started: StubServer? = null

    val server: StubServer
        get() = started ?: StubServer.start(0).also {
            started = it
            System.setProperty("ikebang.api.base", it.baseUrl())
        }

    /** Each test starts from the seed data (FreshRouterPlugin calls this before every test). */
    fun reset() {
        started?.reset()
    }
}
