/*
 * Links a future to a cancellable continuation: once the continuation is cancelled, the library
 * calls cancel on the future, so the future's work is cancelled too.
 */
package coroutines.bridge;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.Future;

/** Ties a future to a coroutine of kotlinx-coroutines: cancelling the coroutine cancels it. */
final class FutureOperations {
    private FutureOperations() {
    }

    static void cancelFutureOnCancellation(CancellableContinuation<?> continuation, Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }
}
