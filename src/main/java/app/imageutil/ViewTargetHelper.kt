/*
 * Finds or attaches coil's per-view request manager, reaching the library's internal class through
 * the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE") // coil keeps ViewTargetRequestManager internal

package app.imageutil

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import coil.base.R
import coil.request.ViewTargetRequestManager
import okhttp3.Headers

object ViewTargetHelper {
    private val ALLOWED_CONFIGS =
        if (Build.VERSION.SDK_INT >= 26) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else arrayOf(Bitmap.Config.ARGB_8888)

    private val DEFAULT_CONFIG =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    private val emptyHeaders: Headers = Headers.Builder().build()

    // Returns the target stored in the view's tag, creating and attaching one under a lock if missing
    @JvmStatic
    fun getOrCreateViewTarget(view: View): ViewTargetRequestManager {
        // Unlocked fast path: when the manager is already stored in the tag, the call returns
        // without synchronizing.
        val target = view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
        return target ?: run {
            // Locking on the view and reading the tag again ensures two threads that both missed
            // get the same manager. The view then gets only one attach listener.
            synchronized(view) {
                (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let { return@run it }
                val newTarget = ViewTargetRequestManager(view)
                // Registering it as the view's attach-state listener lets it react to the view
                // attaching and detaching.
                view.addOnAttachStateChangeListener(newTarget)
                view.setTag(R.id.coil_request_manager, newTarget)
                newTarget
            }
        }
    }
}
