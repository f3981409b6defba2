/*
 * Immutable value holding a caller's name and number as strings plus an Int image value.
 */
package app.call

data class FakeCaller(
    val name: String,
    val number: String,
    val image: Int
)
