/*
 * Sends debug messages to Logcat under the tag AppLog, and shows short toasts on the given
 * context.
 */
package app.log

import android.content.Context
import android.util.Log
import android.widget.Toast

object AppLog {
    fun log(message: String) {
        Log.d("AppLog", message)
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
