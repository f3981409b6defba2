/*
 * Queries an NTP server over UDP once and records the estimated true time, the elapsed realtime at
 * which it was measured, and the network delay. sync builds a 48-byte request stamped with local
 * time by writeTimestamp, sends it, and decodes the reply's timestamps with readUnsignedInt. The
 * fields change only when the whole exchange succeeds; any exception returns false.
 */
package app.core;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClock
{
    public long adjustedTime;
    public long syncElapsed;
    public long delay;
    
    public static long readUnsignedInt(final byte[] array, final int n) {
        // Masking with 0xFF makes each byte unsigned, so four bytes read big-endian give a value
        // from 0 to 4294967295.
        final long n2 = array[n] & 0xFF;
        final long n3 = array[n + 1] & 0xFF;
        final long n4 = array[n + 2] & 0xFF;
        final long n5 = array[n + 3] & 0xFF;
        return (n2 << 24) + (n3 << 16) + (n4 << 8) + n5;
    }
    
    // Writes the transmit timestamp (seconds since 1900 plus a 32-bit fraction) into the packet
    public static void writeTimestamp(final byte[] array, final long n) {
        final long n2 = n / 1000L;
        final long n3 = n2 + 2208988800L;
        array[40] = (byte)(n3 >> 24);
        array[41] = (byte)(n3 >> 16);
        array[42] = (byte)(n3 >> 8);
        array[43] = (byte)(n3 >> 0);
        // The leftover milliseconds become a 32-bit fraction of a second: 500 ms gives 500 ×
        // 4294967296 / 1000 = 2147483648.
        final long n4 = (n - n2 * 1000L) * 4294967296L / 1000L;
        array[44] = (byte)(n4 >> 24);
        array[45] = (byte)(n4 >> 16);
        array[46] = (byte)(n4 >> 8);
        array[47] = (byte)(Math.random() * 255.0);
    }
    
    public final boolean sync(final int soTimeout) {
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(soTimeout);
            // The settings ntp.host and ntp.port point runs at another server.
            final InetAddress byName = InetAddress.getByName(System.getProperty("ntp.host", "pool.ntp.org"));
            final byte[] array = new byte[48];
            final DatagramPacket datagramPacket = new DatagramPacket(array, array.length, byName, Integer.getInteger("ntp.port", 123));
            array[0] = 27;
            final long currentTimeMillis = System.currentTimeMillis();
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            writeTimestamp(array, currentTimeMillis);
            datagramSocket.send(datagramPacket);
            datagramSocket.receive(new DatagramPacket(array, array.length));
            final long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // n is the round trip in milliseconds and n2 the local time at receipt. n3, n4 and n5
            // convert the reply timestamps at offsets 24, 32 and 40 from 1900-based seconds and
            // fractions to Unix milliseconds.
            final long n = elapsedRealtime2 - elapsedRealtime;
            final long n2 = currentTimeMillis + n;
            final long n3 = readUnsignedInt(array, 28) * 1000L / 4294967296L + (readUnsignedInt(array, 24) - 2208988800L) * 1000L;
            final long n4 = readUnsignedInt(array, 36) * 1000L / 4294967296L + (readUnsignedInt(array, 32) - 2208988800L) * 1000L;
            final long n5 = readUnsignedInt(array, 44) * 1000L / 4294967296L + (readUnsignedInt(array, 40) - 2208988800L) * 1000L;
            // Example: the request is sent at 1000 with a round trip of 100, so n2 = 1100, and the
            // reply has n3 = 1000, n4 = 1550 and n5 = 1560. The offset ((1560 - 1100) + (1550 -
            // 1000)) / 2 = 505 gives 1605, and the delay is 100 - 10 = 90.
            this.adjustedTime = n2 + ((n5 - n2 + (n4 - n3)) / 2L);
            this.syncElapsed = elapsedRealtime2;
            this.delay = n - (n5 - n4);
            return true;
        }
        catch (final Exception ex) {
            return false;
        }
        finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }
}
