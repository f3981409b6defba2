/*
 * Lets Java callers run a suspending block with runBlocking, either with a given context or with
 * one chosen through a defaults mask.
 */
package coroutines.bridge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** runBlocking of kotlinx-coroutines: runs the block on this thread until it completes. */
final class BlockingBuilder {
    private BlockingBuilder() {
    }

    static <T> T runBlockingCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /** Bit 1 of the mask takes the empty context. */
    @SuppressWarnings("unchecked")
    static Object runBlockingCoroutineWithDefaults(CoroutineContext context, Function2 block, int defaultsMask, Object marker) throws InterruptedException {
        // The mask goes to BuilderOperations.context, which decides the context. The block is
        // passed on unchanged, and its result is returned once it completes.
        return BuildersKt.runBlocking(BuilderOperations.context(context, defaultsMask), block);
    }
}
