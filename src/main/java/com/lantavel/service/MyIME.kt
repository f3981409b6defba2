/*
 * Runs the soft keyboard as a system input method. onCreateInputView builds a KeyboardView through
 * the companion's keyboardView factory and registers this service for its key events, and onKey
 * turns each key into committed text, a deletion or an Enter key event on the current input
 * connection. A static instance, set in onCreate and cleared in onDestroy, lets refreshKeyboard
 * rebuild the view from outside. KeyboardMainActivity draws its preview with the same factory.
 */
package com.lantavel.service

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import app.prefs.PrefManager
import com.lantavel.KeyboardSettings

/**
 * The keyboard the settings are for: the selected languages' layouts (the first of all when none
 * is selected), drawn with the saved colour; option one shows key previews, option two vibrates
 * on each key, option three clicks. The language key switches to the next selected language.
 */
@Suppress("DEPRECATION")
class MyIME : InputMethodService(), KeyboardView.OnKeyboardActionListener {
    /**
     * Grows by one on each press of the language key and is never reset; keyboardView reduces it
     * modulo the language count, so with 2 languages an index of 3 gives 3 % 2 = 1, the second
     * language.
     */
    private var languageIndex = 0
    /**
     * Null until the first onCreateInputView; haptic feedback goes through it.
     */
    private var keyboardView: KeyboardView? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onDestroy() {
        // The reference is cleared only when it still points to this service, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /**
     * This sets the listener again and replaces keyboardView on every rebuild, so feedback always
     * goes to the view currently shown.
     */
    override fun onCreateInputView(): View = keyboardView(this, languageIndex).also {
        it.setOnKeyboardActionListener(this)
        keyboardView = it
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // Settings are read on every key press, so a changed option applies without restarting the
        // keyboard.
        val settings = KeyboardSettings(this)
        // Feedback comes before the connection check, so it also fires when no input field is
        // bound.
        if (settings.isOptionTwoEnabled()) keyboardView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        if (settings.isOptionThreeEnabled()) getSystemService(AudioManager::class.java)?.playSoundEffect(AudioManager.FX_KEY_CLICK)
        // With no input connection, the key does nothing beyond the feedback.
        val input = currentInputConnection ?: return
        // Every code other than these three is taken as a single UTF-16 char and committed, so 97
        // commits "a". The language key rebuilds the whole view with the next language through
        // setInputView.
        when (primaryCode) {
            // Removes one char before the cursor and none after it.
            Keyboard.KEYCODE_DELETE -> input.deleteSurroundingText(1, 0)
            Keyboard.KEYCODE_DONE -> input.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            KEYCODE_LANGUAGE -> {
                languageIndex++
                setInputView(onCreateInputView())
            }
            else -> input.commitText(primaryCode.toChar().toString(), 1)
        }
    }

    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    /**
     * Receives the text of keys that carry a string instead of a code; a null text is passed to
     * commitText as it is.
     */
    override fun onText(text: CharSequence?) {
        currentInputConnection?.commitText(text, 1)
    }
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    companion object {
        /**
         * The language key in the layout XML must carry this code; it differs from Keyboard's own
         * negative codes, such as KEYCODE_DELETE, so the when in onKey can tell them apart.
         */
        const val KEYCODE_LANGUAGE = -101
        /**
         * Refers only to a service that is currently running in this process.
         */
        private var instance: MyIME? = null

        /** The keyboard of the languageIndex-th language, drawn with the saved settings. */
        fun keyboardView(context: Context, languageIndex: Int): KeyboardView {
            val prefs = PrefManager(context)
            // If getAllLanguages is also empty, languages.size is 0 and the modulo below throws
            // ArithmeticException.
            val languages = prefs.getSelectedLanguages().ifEmpty { prefs.getAllLanguages().take(1) }
            val settings = KeyboardSettings(context)
            return KeyboardView(context, null).apply {
                // With 3 languages and an index of 4, 4 % 3 = 1 picks the second language.
                keyboard = Keyboard(context, languages[languageIndex % languages.size].langXmlId)
                setBackgroundColor(settings.getColor())
                isPreviewEnabled = settings.isOptionOneEnabled()
            }
        }

        /** Makes the running keyboard take changed settings. */
        fun refreshKeyboard() {
            // Does nothing when no keyboard service is running. The rebuild keeps the service's
            // languageIndex.
            instance?.let { it.setInputView(it.onCreateInputView()) }
        }
    }
}
