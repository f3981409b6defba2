/*
 * The three states a Resource can report for a load.
 */
package app.music

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
