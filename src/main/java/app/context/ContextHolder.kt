/*
 * Holds an optional Context and notifies registered listeners when one is set. addListener calls a
 * new listener at once if a context is already held, so it sees the context whether it arrives
 * before or after registration. clear notifies no one.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    @Volatile
    var context: Context? = null
        private set

    /**
     * Copy-on-write lets setContext iterate while listeners are added or removed, and repeated
     * registrations are ignored.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun clear() {
        context = null
    }

    fun addListener(listener: ContextListener) {
        context?.let { listener.onContextAvailable(it) }

        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
