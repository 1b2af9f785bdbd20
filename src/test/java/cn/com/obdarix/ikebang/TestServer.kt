package cn.com.obdarix.ikebang

import cn.com.obdarix.stubs.server.StubServer

/** The replacement server, started once on a free loopback port, with the app pointed at it. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("ikebang.api.base", it.baseUrl()) }
    }
}
