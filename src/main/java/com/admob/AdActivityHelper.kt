package com.admob

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle

/**
 * Implemented by some types of Ads to share their support pieces
 *
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
open class AdActivityHelper
/**
 * Construct a helper instance to do some stuff together
 *
 * @param activity to act for this ad activity
 */
(private val activity: Activity) {

    /**
     * @return if current application is under debug mode
     */
    fun isDebuggable() = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * do release stuff
     */
    open fun release() {
    }

    /**
     * Paused stuff to do
     */
    open fun onHostPaused() {
    }

    /**
     * resumed stuff to do
     */
    open fun onHostResumed(activity: Activity) {
    }

    /**
     * Check if there is the same activity on its class
     *
     * @param helper the helper instance
     * @param activity the activity instance
     */
    companion object {

        /**
         * Compares class names, not instances, so any activity of the helper's class counts as a
         * match.
         */
        fun isSameActivity(helper: AdActivityHelper, activity: Activity): Boolean {
            return helper.isSameActivityClass(activity)
        }
    }

    // Each read builds a new callbacks object, so every registration is a separate instance and
    // unregistering inside it removes only that one.
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks
        get() = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // Resume and pause are forwarded for every activity in the application, not only the
            // helper's own.
            override fun onActivityResumed(activity: Activity) {
                onHostResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                onHostPaused()
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Release and unregister happen only when an activity of the matching class is
                // destroyed.
                if (isSameActivity(this@AdActivityHelper, activity)) {
                    release()
                    activity
                        .application
                        .unregisterActivityLifecycleCallbacks(this)
                }
            }
        }

    private fun isSameActivityClass(activity: Activity): Boolean {
        return this.activity.javaClass.name == activity.javaClass.name
    }
}
