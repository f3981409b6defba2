/*
 * Inflates activity_main without a parent and looks up its toolbar and bottom banner once;
 * requireViewById throws if either id is missing, so a mismatched layout fails at inflate time.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import wallpaper.R

/** View binding of layout/activity_main (the wallpaper module's host), written by hand. */
class ActivityMainBinding private constructor(val root: View) {
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)
    val layoutBottomBanner: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutBottomBanner)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
