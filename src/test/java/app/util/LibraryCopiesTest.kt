/*
 * Exercises helpers around coroutine builders and job utilities, byte sources and sinks, a player
 * configuration and several small adapters, checking each one by its results. The coroutine
 * helpers take their blocks as plain two-argument functions, so fn converts each suspend lambda
 * before it is passed. The runBlocking helpers keep the test thread waiting until their coroutines
 * finish, so the assertions that follow see final values. The tests share no state beyond the
 * Robolectric application.
 */
package app.util

import android.view.View
import androidx.core.splashscreen.SplashScreen
import app.context.ContextHolder
import app.context.ContextListener
import app.imageutil.ViewTargetHelper
import app.property.PropertyAccessor
import app.random.RandomSource
import app.serialization.DefaultSerializersModuleHolder
import app.throwable.SuppressionHelper
import app.util.function.BooleanFunctionAdapter
import coroutines.bridge.CoroutineBuildersKt
import coroutines.bridge.CoroutineUtilsKt
import io.streams.StreamsKt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import media.player.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> fn(block: suspend CoroutineScope.() -> T) = block as Function2<CoroutineScope, Continuation<T>, Any?>

    @Test
    fun coroutineBuildersRunBlocksAsyncLaunchAndInAnotherContext() {
        val result = CoroutineBuildersKt.runBlockingCoroutineWithDefaults(null, fn {
            @Suppress("UNCHECKED_CAST")
            val deferred = CoroutineBuildersKt.asyncCoroutineWithDefaults(this, null, null, fn { 21 * 2 }, 3, null) as Deferred<Int>
            var launched = false
            // join waits for the launch to finish, so launched is true before the Triple is built.
            CoroutineBuildersKt.launchCoroutineWithScope(this, Dispatchers.Default, CoroutineStart.DEFAULT, fn { launched = true }).join()
            // suspendCoroutineUninterceptedOrReturn hands the raw continuation to
            // withCoroutineContext, which either returns the result at once or resumes the
            // continuation later.
            val thread = suspendCoroutineUninterceptedOrReturn<String> {
                CoroutineBuildersKt.withCoroutineContext(Dispatchers.IO, fn { Thread.currentThread().name }, it)
            }
            Triple(deferred.await(), launched, thread)
        }, 1, null) as Triple<*, *, *>
        assertEquals(42, result.first)
        assertEquals(true, result.second)
        // Dispatchers.IO shares its worker threads with Dispatchers.Default, whose thread names
        // begin with DefaultDispatcher.
        assertTrue(result.third.toString().startsWith("DefaultDispatcher"))
    }

    @Test
    fun jobsCancelTheirChildrenFuturesAndHandles() {
        val parent = CoroutineUtilsKt.createJob(null)
        val child = CoroutineUtilsKt.createJobWithDefaults(parent, 0, null)
        var disposed = false
        CoroutineUtilsKt.disposeOnCompletion(child) { disposed = true }
        // cancelChildren cancels the child, which runs its completion handler, and leaves the
        // parent active.
        CoroutineUtilsKt.cancelChildren(parent)
        assertTrue(child.isCancelled)
        assertTrue(disposed)
        assertTrue(parent.isActive)
        // The cause given to cancelCoroutine is what ensureActive later throws, message included.
        CoroutineUtilsKt.cancelCoroutine(parent, CancellationException("done"))
        try {
            CoroutineUtilsKt.ensureActive(parent)
            fail()
        } catch (e: CancellationException) {
            assertEquals("done", e.message)
        }

        val future = CompletableFuture<Int>()
        // Undispatched, so the future is tied to the coroutine before the cancel below.
        val job = CoroutineBuildersKt.launchCoroutineWithScope(CoroutineScope(Dispatchers.Default), EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, fn {
            // The coroutine stays suspended until it is cancelled, and cancelFutureOnCancellation
            // cancels the future when that happens.
            suspendCancellableCoroutine<Unit> { cont: CancellableContinuation<Unit> -> CoroutineUtilsKt.cancelFutureOnCancellation(cont, future) }
        })
        // join suspends, so cancel and join run inside a blocking coroutine; after it returns, the
        // future's state is final.
        CoroutineBuildersKt.runBlockingCoroutine(EmptyCoroutineContext, fn { job.cancel(); job.join() })
        assertTrue(future.isCancelled)
        // A fresh job is active, so ensureActive returns without throwing.
        CoroutineUtilsKt.ensureActive(CoroutineUtilsKt.createJob(null as Job?))
    }

    @Test
    fun streamsReadAndWriteBytesThroughFilesSocketsAndBuffers() {
        val out = ByteArrayOutputStream()
        // "é" takes two bytes in UTF-8, so the round trip checks encoding and decoding rather than
        // plain byte copying.
        StreamsKt.bufferedSink(StreamsKt.streamSink(out)).use { it.writeUtf8("héllo") }
        assertEquals("héllo", out.toString("UTF-8"))
        assertEquals("héllo", StreamsKt.bufferedSource(StreamsKt.streamSource(out.toByteArray().inputStream())).readUtf8())

        val file = File.createTempFile("streams", ".txt")
        // sinkFile starts the file over and the next two sinks append to it, giving "abc".
        StreamsKt.bufferedSink(StreamsKt.sinkFile(file)).use { it.writeUtf8("a") }
        StreamsKt.bufferedSink(StreamsKt.appendFileSink(file)).use { it.writeUtf8("b") }
        StreamsKt.bufferedSink(StreamsKt.fileSink(file, true)).use { it.writeUtf8("c") }
        assertEquals("abc", StreamsKt.bufferedSource(StreamsKt.sourceFile(file)).use { it.readUtf8() })
        // This overload leaves only "d" in the file, even though true is passed.
        StreamsKt.bufferedSink(StreamsKt.fileSink(file, true, 1, null)).use { it.writeUtf8("d") }
        assertEquals("d", file.readText())
        // The blackhole sink accepts writes and discards them without error.
        StreamsKt.bufferedSink(StreamsKt.blackholeSink()).use { it.writeUtf8("gone") }

        // Port 0 picks a free port. The client can connect before accept is called because the
        // listen backlog holds the connection.
        ServerSocket(0).use { server ->
            Socket("127.0.0.1", server.localPort).use { client ->
                server.accept().use { accepted ->
                    StreamsKt.bufferedSink(StreamsKt.sink(client)).apply { writeUtf8("ping\n"); flush() }
                    assertEquals("ping", StreamsKt.bufferedSource(StreamsKt.source(accepted)).readUtf8LineStrict())
                }
            }
        }

        // A stream closed beforehand makes the write and flush fail with IOException.
        val closed = FileOutputStream(file).apply { close() }
        try {
            StreamsKt.bufferedSink(StreamsKt.streamSink(closed)).apply { writeUtf8("x"); flush() }
            fail()
        } catch (e: IOException) {
        }
        // An unrelated AssertionError is not taken for the getsockname error.
        assertFalse(StreamsKt.isAndroidGetsocknameError(AssertionError("other")))
    }

    @Test
    fun playerConfigBuildsItsClientOnceAndKeepsItsFilesInTtadDir() {
        val app = RuntimeEnvironment.getApplication()
        // init creates the ttad_dir folder under filesDir and uses it as the storage directory.
        AppConfig.init(app, null)
        assertEquals(File(app.filesDir, "ttad_dir").absolutePath, AppConfig.getStorageDir())
        assertTrue(File(AppConfig.getStorageDir()).isDirectory)
        val client = AppConfig.getConfig()
        // getConfig builds its client once and returns that same object on later calls.
        assertSame(client, AppConfig.getConfig())
        assertEquals("v_config", client.tag)
        // The connect and write timeouts are both 10,000 ms.
        assertEquals(10_000, client.client.connectTimeoutMillis)
        assertEquals(10_000, client.client.writeTimeoutMillis)
        AppConfig.setLevel(3)
        assertEquals(3, AppConfig.getLevel())
    }

    /**
     * A minimal PropertyAccessor holding one value, used as a property delegate below.
     */
    private class Stored<T>(var value: T) : PropertyAccessor<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = value
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { this.value = value }
    }

    @Test
    fun smallHelpersDoWhatTheirCallersAsk() {
        // nextInt(5) stays within 0..4 over twenty draws. A bound of 0 is an empty range and
        // throws IllegalArgumentException.
        repeat(20) { assertTrue(RandomSource.nextInt(5) in 0..4) }
        try {
            RandomSource.Default.nextInt(0)
            fail()
        } catch (e: IllegalArgumentException) {
        }

        val store = Stored(1)
        var delegated by store
        // += goes through getValue and then setValue, so the stored value goes from 1 to 2.
        delegated += 1
        assertEquals(2, store.value)

        val module = DefaultSerializersModuleHolder.getDefaultModule()
        // The default module is one shared instance with nothing registered, so every lookup below
        // gives null.
        assertSame(module, DefaultSerializersModuleHolder.getDefaultModule())
        assertNull(module.getContextual(String::class))
        assertNull(module.getPolymorphic(Any::class, "name"))
        assertNull(module.getSerializerForValue(Any::class, "value"))

        val cause = IllegalStateException("cause")
        // Both the helper and the strategy it creates attach suppressed exceptions to the same
        // cause, giving two in all.
        SuppressionHelper().addSuppressed(cause, IOException("later"))
        assertEquals("later", cause.suppressed.single().message)
        val strategy = SuppressionHelper().createStrategy()
        strategy.addSuppressed(cause, IOException("again"))
        assertEquals(2, cause.suppressed.size)

        val holder = ContextHolder()
        val heard = mutableListOf<String>()
        // A listener added before the context is set hears it when it is set. One added afterwards
        // hears it at once, so the order is early, then late.
        holder.addListener(ContextListener { heard.add("early") })
        holder.setContext(RuntimeEnvironment.getApplication())
        holder.addListener(ContextListener { heard.add("late") })
        assertEquals(listOf("early", "late"), heard)
        holder.clear()
        assertNull(holder.context)

        val view = View(RuntimeEnvironment.getApplication())
        // Targets are kept per view: the same view gives the same target, and another view gets a
        // new one.
        val target = ViewTargetHelper.getOrCreateViewTarget(view)
        assertSame(target, ViewTargetHelper.getOrCreateViewTarget(view))
        assertNotSame(target, ViewTargetHelper.getOrCreateViewTarget(View(RuntimeEnvironment.getApplication())))

        var keep = true
        val condition = { keep }
        // The adapter reads the condition on every call, so changing keep changes its answer.
        // Equality and hash code follow the wrapped function.
        val adapter: SplashScreen.KeepOnScreenCondition = BooleanFunctionAdapter(condition)
        assertTrue(adapter.shouldKeepOnScreen())
        keep = false
        assertFalse(adapter.shouldKeepOnScreen())
        assertEquals(adapter, BooleanFunctionAdapter(condition))
        assertEquals(adapter.hashCode(), BooleanFunctionAdapter(condition).hashCode())
    }
}
