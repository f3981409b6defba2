package app.config

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import dd.e_2

object RemoteConfigHelper {

    private var defaults: Map<String, Any>? = null

    fun init(context: Context, localVals: Map<String, Any>) {
        // This must run before the remote config instance below is requested.
        e_2.p(context)
        val remoteConfig = qe.a_2.a(ne.a_2.a)
        // Passes 3600L, which is 3600 seconds, to the settings builder.
        val configSettings = qe.a_2.b { d(3600L) }
        remoteConfig.setConfigSettingsAsync(configSettings)
        defaults = localVals
        // Defaults are what the getters return for keys the remote config does not supply.
        remoteConfig.setDefaultsAsync(localVals)
        remoteConfig.i().addOnCompleteListener { logResult(it) }
    }

    private fun logResult(task: Task<*>) {
        if (task.isSuccessful) Log.d("FirebaseConfigHelper", "start: config result:${task.result}")
        else Log.d("FirebaseConfigHelper", "error: config result:${task.exception}")
    }

    fun getBoolean(key: String): Boolean {
        val remoteConfig = qe.a_2.a(ne.a_2.a)
        return remoteConfig.getBoolean(key)
    }

    fun getInt(key: String): Int {
        val remoteConfig = qe.a_2.a(ne.a_2.a)
        // The Long is narrowed with toInt, so values outside the Int range wrap around.
        return remoteConfig.getLong(key).toInt()
    }

    fun getString2(key: String): String {
        val remoteConfig = qe.a_2.a(ne.a_2.a)
        return remoteConfig.getString(key)
    }
}
