package coroutines.bridge;

import continuations.ExecutionContext;
import continuations.ResumeCallback;
import core.UnitValue;
import functions.TwoArgFunction;

/**
 * Static builder entry points. Each forwards its arguments as given to BuilderOperations or
 * BlockingBuilder and adds no checks of its own.
 */
public final class CoroutineBuildersKt {

    public static final <T> Object withCoroutineContext(ExecutionContext context, TwoArgFunction<? super TaskScope, ? super ResumeCallback<? super T>, ? extends Object> block, ResumeCallback<? super T> continuation) {
        return BuilderOperations.withCoroutineContext(context, block, continuation);
    }

    public static final <T> DeferredResult<T> asyncCoroutine(TaskScope scope, ExecutionContext context, StartMode start, TwoArgFunction<? super TaskScope, ? super ResumeCallback<? super T>, ? extends Object> block) {
        return BuilderOperations.asyncCoroutine(scope, context, start, block);
    }

    /**
     * Uses raw DeferredResult and TwoArgFunction types, so the compiler does not check the block's
     * result type against the deferred value. Callers get an unchecked result.
     */
    public static DeferredResult asyncCoroutineWithDefaults(TaskScope scope, ExecutionContext context, StartMode start, TwoArgFunction block, int defaultsMask, Object marker) {
        return BuilderOperations.asyncCoroutineWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    public static final CoroutineTask launchCoroutineWithScope(TaskScope scope, ExecutionContext context, StartMode start, TwoArgFunction<? super TaskScope, ? super ResumeCallback<? super UnitValue>, ? extends Object> block) {
        return BuilderOperations.launchCoroutineWithScope(scope, context, start, block);
    }

    /**
     * Raw-typed counterpart of launchCoroutineWithScope. defaultsMask and marker reach the
     * delegate unchanged.
     */
    public static CoroutineTask launchCoroutineWithScopeWithDefaults(TaskScope scope, ExecutionContext context, StartMode start, TwoArgFunction block, int defaultsMask, Object marker) {
        return BuilderOperations.launchCoroutineWithScopeWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    /**
     * Declares InterruptedException because BlockingBuilder can throw it. The result is whatever
     * the delegate returns, typed as T.
     */
    public static final <T> T runBlockingCoroutine(ExecutionContext context, TwoArgFunction<? super TaskScope, ? super ResumeCallback<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilder.runBlockingCoroutine(context, block);
    }

    public static Object runBlockingCoroutineWithDefaults(ExecutionContext context, TwoArgFunction block, int defaultsMask, Object marker) throws InterruptedException {
        return BlockingBuilder.runBlockingCoroutineWithDefaults(context, block, defaultsMask, marker);
    }
}
