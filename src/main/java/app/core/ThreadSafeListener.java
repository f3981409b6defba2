/*
 * Wraps a request sink so that each cancel, request, subscribe and unsubscribe call is posted to
 * an executor. The call then runs on the thread chosen when the wrapper was built, not on the
 * caller's thread. wrap refuses to wrap an existing wrapper and maps null to a shared instance
 * whose methods do nothing.
 */
package app.core;

import android.os.Handler;

public class ThreadSafeListener implements RequestSink
{
    public final RequestSink delegate;
    public final CallbackExecutor executor;
    public static final ThreadSafeListener NO_OP;
    
    static {
        // NO_OP has no delegate or executor, so it overrides all four methods and none of them
        // uses those fields.
        NO_OP = new ThreadSafeListener() {
            @Override
            public final void unsubscribe(final String s) {
            }
            
            @Override
            public final void subscribe(final String s, final ResultCallback resultCallback) {
            }
            
            @Override
            public final void request(final String s, final String s2, final ResultCallback resultCallback) {
            }
            
            @Override
            public final void cancel(final String s) {
            }
        };
    }
    
    public ThreadSafeListener() {
        this.delegate = null;
        this.executor = null;
    }
    
    public static ThreadSafeListener wrap(final RequestSink placementListener) {
        if (!(placementListener instanceof ThreadSafeListener)) {
            ThreadSafeListener no_OP;
            if (placementListener != null) {
                no_OP = new ThreadSafeListener(placementListener);
            }
            else {
                no_OP = ThreadSafeListener.NO_OP;
            }
            return no_OP;
        }
        // Wrapping a wrapper throws IllegalArgumentException instead of adding a second hop.
        throw new IllegalArgumentException();
    }
    
    @Override
    public void cancel(final String s) {
        // The runnable captures the arguments, so the delegate receives them after this method has
        // returned.
        this.executor.post(new Runnable() {
            @Override
            public final void run() {
                ThreadSafeListener.this.delegate.cancel(s);
            }
        });
    }
    
    @Override
    public void request(final String s, final String s2, final ResultCallback resultCallback) {
        this.executor.post(new Runnable() {
            @Override
            public final void run() {
                ThreadSafeListener.this.delegate.request(s, s2, resultCallback);
            }
        });
    }
    
    @Override
    public void subscribe(final String s, final ResultCallback resultCallback) {
        this.executor.post(new Runnable() {
            @Override
            public final void run() {
                ThreadSafeListener.this.delegate.subscribe(s, resultCallback);
            }
        });
    }
    
    @Override
    public void unsubscribe(final String s) {
        this.executor.post(new Runnable() {
            @Override
            public final void run() {
                ThreadSafeListener.this.delegate.unsubscribe(s);
            }
        });
    }
    
    public ThreadSafeListener(final RequestSink delegate) {
        this.delegate = delegate;
        // The executor follows the thread that builds the wrapper: that thread's own handler if it
        // has one, else the background executor when built on that thread, else the main thread's
        // handler.
        final Handler handler = Handlers.currentThreadHandler();
        if (handler != null) {
            this.executor = Handlers.executorFor(handler);
            handler.getLooper();
        }
        else if (Thread.currentThread() == BackgroundThread.getThread()) {
            this.executor = BackgroundThread.executor;
        }
        else {
            this.executor = Handlers.executorFor(Handlers.mainHandler());
        }
    }
}
