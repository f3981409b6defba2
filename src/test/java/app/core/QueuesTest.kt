/*
 * Checks ListQueue and BufferedQueue through their public calls only. ListQueue is read by
 * position and trimmed from the head. BufferedQueue.wrap puts a buffer of new items in front of a
 * ListQueue. The tests compare what the wrapper reports with what the backing queue holds before
 * and after flush.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.LinkedList

class QueuesTest {
    @Test
    fun listQueueReadsByPositionAndDropsFromTheHead() {
        val queue = ListQueue<String>(LinkedList(listOf("a", "b", "c", "d")))
        assertEquals("c", queue.get(2))
        // discard(2) drops "a" and "b", so the item that was at index 2 is now the head.
        queue.discard(2)
        assertEquals("c", queue.poll())
        assertEquals(listOf("d"), queue.toList())
        queue.clear()
        assertNull(queue.peek())
        // On an empty queue, peek and poll both give null instead of throwing.
        assertNull(queue.poll())
    }

    @Test
    fun bufferedQueueKeepsNewItemsInMemoryUntilFlush() {
        val backing = ListQueue<String>(LinkedList(listOf("a", "b")))
        val queue = BufferedQueue.wrap(backing) as BufferedQueue<String>
        queue.offer("c")
        queue.offer("d")
        // size counts the two backing items plus the two pending offers, 2 + 2 = 4, while the
        // backing queue itself still holds only two.
        assertEquals(4, queue.size)
        assertEquals(listOf("a", "b"), backing.toList())
        assertEquals("c", queue.get(2))
        assertEquals("b", queue.get(1))
        queue.flush()
        assertEquals(listOf("a", "b", "c", "d"), backing.toList())
        assertEquals(listOf("a", "b", "c", "d"), queue.toList())
    }

    @Test
    fun bufferedQueueTakesFromItsCacheThenTheBackingQueueThenPending() {
        val backing = ListQueue<String>(LinkedList(listOf("a", "b", "c")))
        val queue = BufferedQueue.wrap(backing) as BufferedQueue<String>
        queue.offer("p1")
        queue.offer("p2")
        assertEquals("a", queue.peek())
        assertEquals("a", queue.poll())
        assertEquals(listOf("b", "c"), backing.toList())
        // discard(3) removes "b", "c" and then the first pending item "p1", so the next poll
        // yields "p2".
        queue.discard(3)
        assertEquals(listOf<String>(), backing.toList())
        assertEquals("p2", queue.poll())
        assertNull(queue.poll())
        assertEquals(0, queue.size)
        queue.close()
    }
}
