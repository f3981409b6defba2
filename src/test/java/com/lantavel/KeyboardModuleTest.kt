/*
 * Checks the keyboard module's settings screen and its link to the MyIME input method under
 * Robolectric. Each test opens KeyboardMainActivity from home tile 2, drains the main looper, and
 * then drives checkboxes, the seek bar, dialogs and menu items. The test reads the results back
 * through KeyboardSettings, PrefManager or MyIME. settings builds a new KeyboardSettings over the
 * application on every access. Values written before open are therefore what the activity must
 * restore, and values the activity saves show up on the next read.
 */
package com.lantavel

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.lantavel.service.MyIME
import com.prisanex.tapHomeTile
import com.prisanex.layOut
import com.prisanex.waitFor
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.MainActivity
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KeyboardModuleTest {
    private lateinit var activity: KeyboardMainActivity
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    private val settings get() = KeyboardSettings(RuntimeEnvironment.getApplication())

    private fun open() {
        val intent: Intent = tapHomeTile(2)
        activity = Robolectric.buildActivity(KeyboardMainActivity::class.java, intent).setup().get()
        // Runs everything posted to the main looper during setup, so the first assertions see the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks and then drains the main looper, so any dialog or navigation the click triggers is in
     * place. Because of also, the result is still performClick's Boolean.
     */
    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun homeMenuOpensTheSettingsWithAFreshPreviewAndRestoredSettings() {
        // These values are written before the activity exists and must come back on screen:
        // progress 30, option two checked, option three unchecked.
        settings.setSeekProgress(30)
        settings.setOptionTwoEnabled(true)
        open()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        // The keyboard preview file in filesDir must exist and be non-empty once the screen opens.
        assertTrue(File(activity.filesDir, "keyboard.png").length() > 0)
        assertTrue(activity.findViewById<android.widget.LinearLayout>(R.id.layoutNative)!!.getChildAt(0) is NativeAdView)
        assertEquals(30, activity.findViewById<SeekBar>(R.id.seekBar)!!.progress)
        assertTrue(activity.findViewById<CheckBox>(R.id.checkTwo)!!.isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.checkThree)!!.isChecked)

        activity.findViewById<CheckBox>(R.id.checkThree)!!.performClick()
        assertTrue(settings.isOptionThreeEnabled())
        // A click cannot move a SeekBar, so the listener is called directly as if the user dragged
        // it to 80. The new value must reach the settings store.
        activity.findViewById<SeekBar>(R.id.seekBar)!!.let { shadowOf(it).onSeekBarChangeListener.onProgressChanged(it, 80, true) }
        assertEquals(80, settings.getSeekProgress())
    }

    @Test
    fun infoShowsTheDialogAndNextLeavesOnlyFromTheSettings() {
        open()
        click(R.id.buttonOne)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        val settingsButton = activity.findViewById<View>(R.id.buttonTwo)!!
        settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.defaultMessageFragment, nav.currentDestination?.id)
        // A second tap on the same view must leave the destination at defaultMessageFragment.
        settingsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.defaultMessageFragment, nav.currentDestination?.id)
    }

    @Test
    fun thePickedColourIsSavedAndTheKeyboardRedrawsWithIt() {
        // The service is built before the colour is picked. onCreateInputView is called only
        // afterwards, so the view it creates must read the colour saved by then.
        val ime = Robolectric.buildService(MyIME::class.java).create().get()
        open()
        click(R.id.buttonThree)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Swatches are searched in the dialog's custom view when there is one, otherwise in the
        // whole decor view.
        val swatch = (dialog.findViewById<View>(android.R.id.custom) as ViewGroup?)?.let { findSwatches(it) }
            ?: findSwatches(dialog.window!!.decorView as ViewGroup)
        // The fourth swatch is picked. Its Int tag is the colour expected both in the settings and
        // in the input view's ColorDrawable.
        swatch[3].performClick()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(swatch[3].tag, settings.getColor())
        assertEquals(settings.getColor(), (ime.onCreateInputView().background as ColorDrawable).color)
    }

    /**
     * Returns the direct children tagged with an Int. Only when none is found does it recurse into
     * child groups, so the first level that holds tagged views wins and deeper ones are not added.
     */
    private fun findSwatches(group: ViewGroup): List<View> {
        val all = (0 until group.childCount).map { group.getChildAt(it) }
        return all.filter { it.tag is Int }.ifEmpty { all.filterIsInstance<ViewGroup>().flatMap { findSwatches(it) } }
    }

    @Test
    fun languagesAreListedAndTheSelectionIsSavedForTheKeyboard() {
        open()
        shadowOf(activity).clickMenuItem(R.id.languagesItem)
        waitFor("the languages") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is laid out before any view holder is read, because rows that were never laid
        // out have no holder.
        layOut(list, 2000)
        // Checking only the language at position 1 must leave exactly one saved selection,
        // Français.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.languageCheck)!!.performClick()
        val selected = PrefManager(activity).getSelectedLanguages()
        assertEquals(listOf("Français"), selected.map { it.langName })
        // A keyboard view built at index 0 from the saved selection must have a first key labelled
        // a.
        val keyboard = MyIME.keyboardView(activity, 0).keyboard
        assertEquals("a", keyboard.keys.first().label)
    }
}
