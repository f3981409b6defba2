/*
 * Wraps Firebase Remote Config. init starts Firebase, sets a one-hour minimum fetch interval,
 * registers local defaults and starts a fetch-and-activate whose result is only logged. The
 * getters read the shared Firebase.remoteConfig instance directly, so they return defaults until
 * fetched values are activated. Firebase must be initialized, as init does, before any getter
 * runs.
 */
package app.config

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

object RemoteConfigHelper {

    /**
     * Holds the map passed to the latest init call.
     */
    private var defaults: Map<String, Any>? = null

    fun init(context: Context, localVals: Map<String, Any>) {
        Firebase.initialize(context)
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 3600L }
        remoteConfig.setConfigSettingsAsync(configSettings)
        defaults = localVals
        remoteConfig.setDefaultsAsync(localVals)
        remoteConfig.fetchAndActivate().addOnCompleteListener { logResult(it) }
    }

    /**
     * On success task.result is fetchAndActivate's Boolean; on failure only the exception is
     * logged and the getters keep returning defaults.
     */
    private fun logResult(task: Task<*>) {
        if (task.isSuccessful) Log.d("FirebaseConfigHelper", "start: config result:${task.result}")
        else Log.d("FirebaseConfigHelper", "error: config result:${task.exception}")
    }

    fun getBoolean(key: String): Boolean {
        val remoteConfig = Firebase.remoteConfig
        return remoteConfig.getBoolean(key)
    }

    fun getInt(key: String): Int {
        val remoteConfig = Firebase.remoteConfig
        // Remote values are longs; toInt keeps the low 32 bits, so values outside Int range wrap.
        return remoteConfig.getLong(key).toInt()
    }

    fun getString2(key: String): String {
        val remoteConfig = Firebase.remoteConfig
        return remoteConfig.getString(key)
    }
}
