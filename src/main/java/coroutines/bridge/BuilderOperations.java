/*
 * Starts coroutines for Java callers by passing each call straight to the kotlinx-coroutines
 * builders withContext, async and launch. The WithDefaults forms first run the caller's context
 * and start through context and start, which put the library defaults in place wherever the
 * matching mask bit is set, so a caller can ask for a default without naming it.
 */
package coroutines.bridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * The coroutine builders, handed on to kotlinx-coroutines. In the WithDefaults forms, bit 1 of
 * the mask takes the empty context and bit 2 the default start.
 */
final class BuilderOperations {
    private BuilderOperations() {
    }

    /**
     * Returns either the block's result or the coroutine-suspended marker, as any suspend call
     * seen from Java does; in the second case the result arrives later through continuation.
     */
    static <T> Object withCoroutineContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    static <T> Deferred<T> asyncCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        return BuildersKt.async(scope, context, start, block);
    }

    @SuppressWarnings("unchecked")
    static Deferred asyncCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        // With mask 3 the coroutine gets the empty context and a DEFAULT start; with mask 2 it
        // keeps the caller's context but starts as DEFAULT.
        return BuildersKt.async(scope, context(context, defaultsMask), start(start, defaultsMask), block);
    }

    static Job launchCoroutineWithScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    @SuppressWarnings("unchecked")
    static Job launchCoroutineWithScopeWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        return BuildersKt.launch(scope, context(context, defaultsMask), start(start, defaultsMask), block);
    }

    /**
     * Only bit value 1 is tested here, so mask 2 alone leaves context as given.
     */
    static CoroutineContext context(CoroutineContext context, int defaultsMask) {
        return (defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart start(CoroutineStart start, int defaultsMask) {
        return (defaultsMask & 2) != 0 ? CoroutineStart.DEFAULT : start;
    }
}
