/*
 * Three states of a call; ordinals run 0 to 2 in declared order.
 */
package resources

/** Where a call stands. */
enum class CallStatus {
    RINGING,
    ACTIVE,
    DISCONNECTED
}
