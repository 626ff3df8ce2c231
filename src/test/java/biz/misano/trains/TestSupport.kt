package biz.misano.trains

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import railway.RailwayServer

/**
 * The railway stand-in, started once per test JVM, with the app's two address settings pointed
 * at it.
 */
object Railway {
    private val server: RailwayServer by lazy { RailwayServer().apply { start(0) } }

    fun connect() {
        System.setProperty("trains.api.url", server.baseUrl)
        System.setProperty("trains.site.url", server.baseUrl)
    }

    /** Points both settings at a loopback port where nothing listens. */
    fun disconnect() {
        val dead = RailwayServer().apply { start(0) }
        dead.stop()
        System.setProperty("trains.api.url", dead.baseUrl)
        System.setProperty("trains.site.url", dead.baseUrl)
    }
}

/** Runs the main looper until [done] holds: results posted from RxJava's io threads wait there. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}
