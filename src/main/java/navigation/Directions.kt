package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** NavDirections of an action with arguments, for the hand-written Directions (no Safe Args here). */
data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
