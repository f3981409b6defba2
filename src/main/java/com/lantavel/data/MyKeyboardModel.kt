/*
 * Immutable record that groups an Int id with two strings, key and url.
 */
package com.lantavel.data

import androidx.annotation.Keep

@Keep
data class MyKeyboardModel(
    val id: Int,
    val key: String,
    val url: String
)
