/*
 * Holds the views of activity_second, found once when the binding is built; a missing id makes
 * requireViewById throw right away rather than on first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R

/** View binding of layout/activity_second, written by hand (no generator here). */
class ActivitySecondBinding private constructor(val root: View) {
    val imageTutorial: ImageView = ViewCompat.requireViewById(root, R.id.imageTutorial)
    val textTutorial: TextView = ViewCompat.requireViewById(root, R.id.textTutorial)
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)
    val textTabToContinue: TextView = ViewCompat.requireViewById(root, R.id.textTabToContinue)
    val layoutNative: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative)
    val layoutNative2: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutNative2)

    companion object {
        // Inflates with no parent, so the root's layout_ attributes are not applied until it is
        // added to a container, then hands the root to bind.
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_second, null, false))

        fun bind(view: View) = ActivitySecondBinding(view)
    }
}
