/*
 * Reports false whenever either the connectivity service or the active network info is missing, so
 * the result is never null.
 */
package app.resources

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** True when there is an active, connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
