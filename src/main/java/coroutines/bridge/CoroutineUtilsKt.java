/*
 * Gathers job and cancellation helpers as static methods that forward to JobOperations, except
 * cancelFutureOnCancellation, which goes to FutureOperations; none of them adds logic of its own.
 * Where a result exists, it comes back from the delegate unchanged.
 */
package coroutines.bridge;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class CoroutineUtilsKt
{

    public static final CompletableJob createJob(Job parent) {
        return JobOperations.createJob(parent);
    }

    /**
     * Unlike createJob, this is not final. defaultsMask and marker go to the delegate as
     * given, without being read here.
     */
    public static CompletableJob createJobWithDefaults(Job parent, int defaultsMask, Object marker) {
        return JobOperations.createJobWithDefaults(parent, defaultsMask, marker);
    }

    /**
     * cause is java.util.concurrent.CancellationException, per the import, and it is passed on
     * exactly as given.
     */
    public static final void cancelCoroutine(CoroutineContext context, CancellationException cause) {
        JobOperations.cancelCoroutine(context, cause);
    }

    /**
     * The mask and marker are passed through untouched, as in createJobWithDefaults.
     */
    public static void cancelCoroutineWithDefaults(CoroutineContext context, CancellationException cause, int defaultsMask, Object marker) {
        JobOperations.cancelCoroutineWithDefaults(context, cause, defaultsMask, marker);
    }

    public static final void cancelFutureOnCancellation(CancellableContinuation<?> continuation, Future<?> future) {
        FutureOperations.cancelFutureOnCancellation(continuation, future);
    }

    /**
     * Returns the delegate's handle as it comes back; neither argument is checked here.
     */
    public static final DisposableHandle disposeOnCompletion(Job job, DisposableHandle handle) {
        return JobOperations.disposeOnCompletion(job, handle);
    }

    public static final void ensureActive(Job job) {
        JobOperations.ensureActive(job);
    }

    public static final void cancelChildren(CoroutineContext context) {
        JobOperations.cancelChildren(context);
    }
}
