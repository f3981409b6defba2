/*
 * Shows or hides a view; hiding uses GONE, so the view also takes no layout space.
 */
package utils

import android.view.View

object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
