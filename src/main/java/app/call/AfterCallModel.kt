/*
 * Immutable value pairing two Int values, title and source, with the Intent kept as clickIntent.
 */
package app.call

import android.content.Intent

data class AfterCallModel(
    val title: Int,
    val source: Int,
    val clickIntent: Intent,
)
