package app.imageutil

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import h5.a_2
import i5.c_2
import vk.u_2

object ViewTargetHelper {
    /**
     * RGBA_F16 is accepted only from API 26 on.
     */
    private val ALLOWED_CONFIGS =
        if (Build.VERSION.SDK_INT >= 26) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else arrayOf(Bitmap.Config.ARGB_8888)

    /**
     * HARDWARE exists only from API 26, so older devices use ARGB_8888.
     */
    private val DEFAULT_CONFIG =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    private val httpClient: u_2 = u_2.a_2().e()

    // Returns the target stored in the view's tag, creating and attaching one under a lock if missing
    @JvmStatic
    fun getOrCreateViewTarget(view: View): c_2 {
        val target = view.getTag(a_2.a) as? c_2
        return target ?: run {
            synchronized(view) {
                (view.getTag(a_2.a) as? c_2)?.let { return@run it }
                val newTarget = c_2(view)
                view.addOnAttachStateChangeListener(newTarget)
                view.setTag(a_2.a, newTarget)
                newTarget
            }
        }
    }
}
