package com.admob

/**
 * Every call does nothing, so messages are built and then dropped.
 */
object AdLog {
    // Logging is disabled; messages are discarded.
    fun log(message: String) {
    }
}
