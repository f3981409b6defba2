/*
 * Serves as the handler of a dynamic proxy: every interface call on the proxy arrives at invoke
 * with its Method and arguments, then reaches target by reflection.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls the target on the thread that registered it: at once when already on that thread or when
 * it has no looper, else posted to its looper. Calls return nothing.
 */
public final class ThreadBoundInvocationHandler implements InvocationHandler {
    public final Object target;
    public final Thread thread;
    public final Looper looper;

    public ThreadBoundInvocationHandler(Object target, Thread thread, Looper looper) {
        this.target = target;
        this.thread = thread;
        this.looper = looper;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString run on this handler, not on target, and never cross
        // threads.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        if (looper == null || Thread.currentThread() == thread) {
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwrapped so the caller sees the target's own exception, not the reflection
                // wrapper.
                throw e.getCause();
            }
        } else {
            new Handler(looper).post(() -> {
                try {
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    // A posted call has no caller left to receive its failure, so the failure is
                    // thrown on the looper thread.
                    throw ExceptionUtils.propagate(e.getCause() != null ? e.getCause() : e);
                }
            });
        }
        // Every call returns null, so proxied methods need void or reference return types; a
        // primitive return type makes the proxy throw NullPointerException.
        return null;
    }
}
