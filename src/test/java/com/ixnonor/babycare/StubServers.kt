package com.ixnonor.babycare

import java.io.IOException
import java.net.ServerSocket
import java.net.Socket

/** Starts a stand-in server of stubs/server on a free loopback port and points [host] at it. */
object StubServers {
    fun start(script: String, host: String): Process {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("python3", "stubs/server/$script", port.toString()).inheritIO().start()
        repeat(100) {
            try {
                Socket("127.0.0.1", port).close()
                System.setProperty("babycare.server.$host", "http://127.0.0.1:$port")
                return process
            } catch (e: IOException) {
                Thread.sleep(50)
            }
        }
        process.destroy()
        error("stubs/server/$script did not start")
    }
}
