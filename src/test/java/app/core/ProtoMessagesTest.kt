/*
 * Tests the protocol buffer message classes and the byte I/O beneath them. encode writes a value
 * through a CodedWriter into a Buffer. roundTrip also checks that encodedSize predicts the written
 * length, then decodes the bytes back with a CodedReader. The other tests cover equality and
 * printing, kept unknown fields, decode errors, SegmentedByteString, BufferedSink flushing and
 * CopyOnWriteList.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.ByteArrayOutputStream

class ProtoMessagesTest {
    private fun <T> encode(codec: FieldCodec<T>, value: T): Buffer =
        Buffer().also { codec.encode(CodedWriter(it), value) }

    /**
     * The size check runs before decoding, so a wrong encodedSize fails even when the bytes read
     * back correctly.
     */
    private fun <T> roundTrip(codec: FieldCodec<T>, value: T): T {
        val bytes = encode(codec, value)
        assertEquals(codec.encodedSize(value).toLong(), bytes.size)
        return codec.decode(CodedReader(bytes))
    }

    /**
     * Builds a list from Util.newList holding the given items, which is the list type UserInfo
     * takes for its repeated fields.
     */
    private fun cow(vararg items: Any?) = Util.newList<Any?>().apply { addAll(items) }

    /**
     * A UserInfo with every field set by position; only the two lists and the unknown fields vary
     * between callers.
     */
    private fun userInfo(pushes: CopyOnWriteList<Any?>, tags: CopyOnWriteList<Any?>, unknown: ByteString = ByteString.EMPTY) = UserInfo(
        1_700_000_000_000L, "ref", -5, 30, pushes, 4, 600L, 10L, 20L, 30L, "EUR", 2, 9.5, 40L, 4.75,
        "idfa", true, "user", 7, 3, "a", "b", "c", "d", "e", tags, false, unknown)

    @Test
    fun messagesCompareAndPrintTheirFields() {
        val meta = Meta("a", null, "p", ByteString.EMPTY)
        // Messages with equal fields are equal and hash alike, while non-empty unknown fields
        // alone are enough to make them unequal.
        assertEquals(Meta("a", null, "p", ByteString.EMPTY), meta)
        assertEquals(Meta("a", null, "p", ByteString.EMPTY).hashCode(), meta.hashCode())
        assertNotEquals(Meta("a", null, "p", ByteString(byteArrayOf(8, 1))), meta)
        // toString lists only fields that are not null and never the unknown fields, so an
        // all-null Meta prints as Meta{}.
        assertEquals("Meta{fq7Change=a, pushId=p}", meta.toString())
        assertEquals("Meta{}", Meta(null, null, null, ByteString.EMPTY).toString())
        assertEquals("EventValue{name=n, value=3}", EventValue("n", 3L, ByteString.EMPTY).toString())
        assertTrue(userInfo(cow(), cow("x")).toString().startsWith("User{installed=1700000000000, referrer=ref, fq7=-5"))
        assertEquals("Info{mac=m, displayW=320}", DeviceInfo("m", null, null, null, null, null, null, 320, null, null, null,
            null, null, null, null, null, null, null, ByteString.EMPTY).toString())
        val request = ConfigRequest()
        request.settings.add("s")
        assertEquals(listOf("s"), request.settings)
        // With no unknown fields, the EMPTY instance itself is returned.
        assertSame(ByteString.EMPTY, request.buildUnknownFields())
    }

    @Test
    fun everyMessageReadsBackWhatItsAdapterWrites() {
        // A Push that wraps raw bytes, which must survive unchanged inside UserInfo's repeated
        // field.
        val push = Push(encode(FieldCodec.STRING, "x").let { ByteString(byteArrayOf(10, 1) + it.readByteArray()) })
        val user = userInfo(cow(push, push), cow("t1", "t2"))
        assertEquals(user, roundTrip(UserInfo.ADAPTER, user))
        val device = DeviceInfo("m", "id", "maker", "model", "android", "15", 420, 1080, 2400, "en_GB", "UTC", "pkg",
            "sign", "sdk", "gb", "gb", "imei", "aid", ByteString.EMPTY)
        assertEquals(device, roundTrip(DeviceInfo.ADAPTER, device))
        // Builder fields that are left unset stay null in the built message.
        assertEquals(DeviceInfo("m", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "aid",
            ByteString.EMPTY), DeviceInfo.Builder().apply { mac = "m"; androidId = "aid" }.build())
        assertEquals(EventValue("n", -1L, ByteString.EMPTY), roundTrip(EventValue.ADAPTER, EventValue("n", -1L, ByteString.EMPTY)))
        // Every Category value survives a round trip.
        for (category in Category.values()) assertEquals(category, roundTrip(Category.ADAPTER, category))
    }

    @Test
    fun unknownFieldsSurviveADecodeAndAreWrittenBack() {
        // Fields 9 (varint), 10 (fixed64), 11 (bytes) and 12 (fixed32) are unknown to Meta.
        val extra = Buffer().also {
            val w = CodedWriter(it)
            FieldCodec.INT64.encode(w, 9, 300L)
            FieldCodec.FIXED64.encode(w, 10, 7L)
            FieldCodec.BYTES.encode(w, 11, ByteString("zz".toByteArray()))
            FieldCodec.FIXED32.encode(w, 12, 5)
        }.readByteArray()
        // Meta's own fields are written first, and the unknown ones are appended after them.
        val bytes = encode(Meta.ADAPTER, Meta("a", "b", "c", ByteString.EMPTY)).readByteArray() + extra
        val meta = Meta.ADAPTER.decode(CodedReader(Buffer().write(bytes, 0, bytes.size))) as Meta
        // The unknown bytes are kept verbatim, and re-encoding gives back exactly the input bytes.
        assertEquals(Meta("a", "b", "c", ByteString(extra)), meta)
        assertEquals(bytes.toList(), encode(Meta.ADAPTER, meta).readByteArray().toList())
        assertEquals(meta, roundTrip(Meta.ADAPTER, meta))
    }

    @Test
    fun decodeFailsOnAMissingRequiredFieldAnUnknownEnumOrTruncatedInput() {
        val noValue = Buffer().also { FieldCodec.STRING.encode(CodedWriter(it), 1, "n") }
        try {
            // Only field 1 is present, so decoding fails and names the missing required field,
            // value.
            EventValue.ADAPTER.decode(CodedReader(noValue))
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Required fields not set: value", e.message)
        }
        try {
            // A varint of 4 is not a Category number, and the exception carries that number.
            Category.ADAPTER.decode(CodedReader(Buffer().writeVarint32(4)))
            fail()
        } catch (e: FieldCodec.EnumValueException) {
            assertEquals(4, e.value)
        }
        // Keeping only three bytes cuts the string field short, so the reader hits the end of
        // input.
        val truncated = encode(Meta.ADAPTER, Meta("abc", null, null, ByteString.EMPTY)).readByteArray().copyOf(3)
        try {
            Meta.ADAPTER.decode(CodedReader(Buffer().write(truncated, 0, 3)))
            fail()
        } catch (e: java.io.EOFException) {
        }
    }

    @Test
    fun segmentedByteStringAnswersLikeAPlainOne() {
        // Each byte is its index mod 251, so neighbouring bytes always differ and a compare
        // shifted by one position fails.
        val data = ByteArray(20000) { (it % 251).toByte() }
        val buffer = Buffer().write(data, 0, data.size)
        // Takes only the first 19000 of the 20000 buffered bytes.
        val segmented = SegmentedByteString(buffer, 19000)
        val plain = ByteString(data.copyOf(19000))
        assertEquals(19000, segmented.size())
        // Equality holds in both directions, with matching hash codes and hex.
        assertEquals(plain, segmented)
        assertEquals(segmented, plain)
        assertEquals(plain.hashCode(), segmented.hashCode())
        assertEquals(plain.hex(), segmented.hex())
        assertEquals(data[9000], segmented.getByte(9000))
        // The compare shifted by one differs. A range of 1000 starting at 18500 runs past the
        // 19000 end, so it is false.
        assertTrue(segmented.rangeEquals(8000, data, 8000, 1000))
        assertFalse(segmented.rangeEquals(8000, data, 8001, 1000))
        assertFalse(segmented.rangeEquals(18500, data, 0, 1000))
        // A byte string one byte shorter is not equal.
        assertNotEquals(ByteString(data.copyOf(18999)), segmented)
        val text = Buffer().write("Hello, wörld")
        // A multi-byte UTF-8 character decodes correctly.
        assertEquals("Hello, wörld", SegmentedByteString(text, text.size.toInt()).utf8())
        val copy = Buffer()
        // write copies all 19000 bytes into the target buffer.
        segmented.write(copy)
        assertEquals(19000L, copy.size)
        assertEquals(data.copyOf(19000).toList(), copy.readByteArray().toList())
    }

    @Test
    fun bufferedSinkEmitsCompleteSegmentsIntoTheStream() {
        val out = ByteArrayOutputStream()
        val sink = BufferedSink(StreamSink(out, Timeout()))
        val writer = CodedWriter(sink)
        // The encoded UserInfo is smaller than a segment, so it stays buffered and nothing reaches
        // the stream.
        UserInfo.ADAPTER.encode(writer, userInfo(cow(), cow("t")))
        assertEquals(0, out.size())
        sink.write(ByteString(ByteArray(10000) { 1 }))
        // Of the message plus the 10000 new bytes, only one complete 8192-byte segment is passed
        // to the stream.
        assertEquals(8192, out.size())
        // These writes add 15 bytes: 1 for the byte, 2 for varint 300, 10 for varint -1 and 2 for
        // é in UTF-8.
        sink.writeByte(2).writeVarint32(300).writeVarint64(-1L).write("é")
        sink.close()
        val bytes = out.toByteArray()
        // close flushes the remainder, so the stream holds every byte written.
        assertEquals(UserInfo.ADAPTER.encodedSize(userInfo(cow(), cow("t"))) + 10000 + 1 + 2 + 10 + 2, bytes.size)
        // The last 15 bytes start with the single byte 2, followed by 300 as a varint: 172, which
        // prints as -84, then 2.
        assertEquals(listOf<Byte>(2, -84, 2), bytes.copyOfRange(bytes.size - 15, bytes.size - 12).toList())
        try {
            // Once the sink is closed, any further write throws IllegalStateException.
            sink.writeByte(0)
            fail()
        } catch (e: IllegalStateException) {
        }
    }

    @Test
    fun copyOnWriteListLeavesTheWrappedListAlone() {
        val original = listOf("a", "b")
        val list = CopyOnWriteList(original)
        // Changes go to the list's own copy, so original stays unchanged.
        list.add("c")
        list[0] = "z"
        assertEquals(listOf("a", "b"), original)
        assertEquals(listOf("z", "b", "c"), list)
    }
}
