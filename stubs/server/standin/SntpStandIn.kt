// Stand-in for the SNTP servers of pool.ntp.org, which a test can't reach: a small SNTP server on
// this machine that answers each request from its own clock, `offsetMillis` ahead of the device's.
// start() points NtpClock at it through the settings ntp.host and ntp.port.
package standin

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

object SntpStandIn {
    @Volatile var offsetMillis = 0L
    private var socket: DatagramSocket? = null

    @Synchronized
    fun start() {
        socket?.let { return }
        val server = DatagramSocket(0, InetAddress.getLoopbackAddress()).also { socket = it }
        System.setProperty("ntp.host", "127.0.0.1")
        System.setProperty("ntp.port", server.localPort.toString())
        Thread({
            val packet = DatagramPacket(ByteArray(48), 48)
            while (true) {
                server.receive(packet)
                val data = packet.data
                val received = System.currentTimeMillis() + offsetMillis
                System.arraycopy(data, 40, data, 24, 8) // the client's transmit time is the originate time
                // Only this byte and the three timestamps are written, so stratum, root and
                // reference fields go back as the client sent them, where a real server fills in
                // its own.
                data[0] = 0x1C // version 3, server mode
                writeTime(data, 32, received)
                writeTime(data, 40, System.currentTimeMillis() + offsetMillis)
                server.send(DatagramPacket(data, 48, packet.socketAddress))
            }
        }, "sntp-stand-in").apply { isDaemon = true }.start()
    }

    /** Seconds since 1900, then the fraction in units of 2^-32 s, both big-endian. */
    private fun writeTime(data: ByteArray, at: Int, millis: Long) {
        val seconds = millis / 1000 + 2208988800L
        val fraction = (millis % 1000) * 4294967296L / 1000
        for (i in 0 until 4) {
            data[at + i] = (seconds shr (24 - 8 * i)).toByte()
            data[at + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }
}
