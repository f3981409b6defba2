/*
 * Shows a titled message dialog; the OK button has no listener, so tapping it only dismisses. The
 * dialog is rebuilt from onCreateDialog after a configuration change.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lantavel.R

/** How to turn the keyboard on. */
class InfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.keyboard_info_title)
            .setMessage(R.string.keyboard_info)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
