/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package app.context

import android.content.Context

/** Hears when a ContextHolder's context is available. */
fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
