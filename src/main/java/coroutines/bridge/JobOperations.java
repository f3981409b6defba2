/*
 * Creates and cancels jobs for Java callers by passing each call to JobKt, with the WithDefaults
 * forms putting null in place of a masked argument.
 */
package coroutines.bridge;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

/** Jobs of kotlinx-coroutines. In the WithDefaults forms, bit 1 of the mask drops the first argument. */
final class JobOperations {
    private JobOperations() {
    }

    static CompletableJob createJob(Job parent) {
        // A null parent gives a job with no parent, so no other job's cancellation reaches it.
        return JobKt.Job(parent);
    }

    static CompletableJob createJobWithDefaults(Job parent, int defaultsMask, Object marker) {
        return JobKt.Job((defaultsMask & 1) != 0 ? null : parent);
    }

    static void cancelCoroutine(CoroutineContext context, CancellationException cause) {
        // Cancels the Job held in context, if there is one, with cause as the reason.
        JobKt.cancel(context, cause);
    }

    /** Bit 1 of the mask drops the cause. */
    static void cancelCoroutineWithDefaults(CoroutineContext context, CancellationException cause, int defaultsMask, Object marker) {
        JobKt.cancel(context, (defaultsMask & 1) != 0 ? null : cause);
    }

    static DisposableHandle disposeOnCompletion(Job job, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    static void ensureActive(Job job) {
        JobKt.ensureActive(job);
    }

    static void cancelChildren(CoroutineContext context) {
        // The cast picks the overload that takes a CancellationException; passing null lets the
        // children be cancelled with a default cause.
        JobKt.cancelChildren(context, (CancellationException) null);
    }
}
