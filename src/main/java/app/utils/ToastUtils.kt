/*
 * The success, warning and error helpers differ only in name: each shows the same short toast, so
 * the user cannot tell them apart. log writes at debug level under the tag ToastUtils.
 */
package app.utils

import android.content.Context
import android.util.Log
import android.widget.Toast

/** The app's messages to the user, and its debug log. */
object ToastUtils {
    fun showSuccess(context: Context, message: String) = show(context, message)

    fun showWarning(context: Context, message: String) = show(context, message)

    fun showError(context: Context, message: String) = show(context, message)

    fun log(message: String) {
        Log.d("ToastUtils", message)
    }

    /**
     * Toast.makeText throws on a thread without a Looper, so these helpers belong on the main
     * thread.
     */
    private fun show(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
