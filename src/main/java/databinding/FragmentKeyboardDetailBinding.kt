/*
 * Binds fragment_keyboard_detail, resolving its preview, seek bar, three check boxes and three
 * buttons when bind is called. Each lookup throws if its id is absent, so all eight ids must stay
 * in the layout; the buttons are plain View, so their widget type can change freely.
 */
package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import com.lantavel.R

/** View binding of layout/fragment_keyboard_detail, written by hand. */
class FragmentKeyboardDetailBinding private constructor(val root: View) {
    val previewImage: ImageView = ViewCompat.requireViewById(root, R.id.previewImage)
    val seekBar: SeekBar = ViewCompat.requireViewById(root, R.id.seekBar)
    val checkOne: CheckBox = ViewCompat.requireViewById(root, R.id.checkOne)
    val checkTwo: CheckBox = ViewCompat.requireViewById(root, R.id.checkTwo)
    val checkThree: CheckBox = ViewCompat.requireViewById(root, R.id.checkThree)
    val buttonOne: View = ViewCompat.requireViewById(root, R.id.buttonOne)
    val buttonTwo: View = ViewCompat.requireViewById(root, R.id.buttonTwo)
    val buttonThree: View = ViewCompat.requireViewById(root, R.id.buttonThree)

    companion object {
        fun bind(view: View) = FragmentKeyboardDetailBinding(view)
    }
}
