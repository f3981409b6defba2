package app.log

import android.util.Log

object AppLog {
    fun log(message: String) {
        Log.d("AppLog", message)
    }
}
