package coroutines.bridge;

import continuations.ExecutionContext;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static entry points that forward each call unchanged to JobOperations or FutureOperations. They
 * hold no state, so behaviour lives entirely in the delegates.
 */
public final class CoroutineUtilsKt
{

    public static final CompletableTask launchCoroutine(CoroutineTask parent) {
        return JobOperations.launchCoroutine(parent);
    }

    /**
     * Unlike launchCoroutine, this is not final. defaultsMask and marker go to the delegate as
     * given, without being read here.
     */
    public static CompletableTask launchCoroutineWithDefaults(CoroutineTask parent, int defaultsMask, Object marker) {
        return JobOperations.launchCoroutineWithDefaults(parent, defaultsMask, marker);
    }

    public static final void cancelCoroutine(ExecutionContext context, CancellationException cause) {
        JobOperations.cancelCoroutine(context, cause);
    }

    /**
     * The mask and marker are passed through untouched, as in launchCoroutineWithDefaults.
     */
    public static void cancelCoroutineWithDefaults(ExecutionContext context, CancellationException cause, int defaultsMask, Object marker) {
        JobOperations.cancelCoroutineWithDefaults(context, cause, defaultsMask, marker);
    }

    public static final void cancelFutureOnCompletion(CancellableCallback<?> callback, Future<?> futureHandle) {
        FutureOperations.cancelFutureOnCompletion(callback, futureHandle);
    }

    public static final ReleaseHandle attachJob(CoroutineTask job, ReleaseHandle handle) {
        return JobOperations.attachJob(job, handle);
    }

    public static final void ensureActive(CoroutineTask job) {
        JobOperations.ensureActive(job);
    }

    public static final void cancelScope(ExecutionContext context) {
        JobOperations.cancelScope(context);
    }
}
