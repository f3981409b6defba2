/*
 * Declares one getView returning a View of type T; out makes it covariant, so a
 * ViewProvider<Button> can be used where a ViewProvider<View> is expected.
 */
package app.view

import android.view.View

interface ViewProvider<out T : View> {
    fun getView(): T
}
