/*
 * Exposes coroutine builder entry points as static methods. Each one forwards its arguments
 * unchanged to BuilderOperations, or, for the two blocking variants, to BlockingBuilder, and
 * returns the delegate's result as it comes back. The typed methods carry the generic block and
 * result types through. The WithDefaults variants take raw types plus a defaultsMask and a marker,
 * which are handed on without being read here.
 */
package coroutines.bridge;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class CoroutineBuildersKt {

    /**
     * The declared result is a plain Object, so whatever the delegate returns reaches the caller
     * without being checked against T here.
     */
    public static final <T> Object withCoroutineContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuilderOperations.withCoroutineContext(context, block, continuation);
    }

    public static final <T> Deferred<T> asyncCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuilderOperations.asyncCoroutine(scope, context, start, block);
    }

    /**
     * Uses raw Deferred and Function2 types, so the compiler does not check the block's
     * result type against the deferred value. Callers get an unchecked result.
     */
    public static Deferred asyncCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        return BuilderOperations.asyncCoroutineWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    public static final Job launchCoroutineWithScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuilderOperations.launchCoroutineWithScope(scope, context, start, block);
    }

    /**
     * Same raw-type pattern as asyncCoroutineWithDefaults, except that the result is a Job rather
     * than a Deferred.
     */
    public static Job launchCoroutineWithScopeWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        return BuilderOperations.launchCoroutineWithScopeWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    /**
     * Only the two blocking variants declare InterruptedException, a checked exception, so Java
     * callers of these two must catch it or declare it.
     */
    public static final <T> T runBlockingCoroutine(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilder.runBlockingCoroutine(context, block);
    }

    public static Object runBlockingCoroutineWithDefaults(CoroutineContext context, Function2 block, int defaultsMask, Object marker) throws InterruptedException {
        return BlockingBuilder.runBlockingCoroutineWithDefaults(context, block, defaultsMask, marker);
    }
}
