/*
 * Reads and writes the keyboard's appearance and feedback options in the private
 * "keyboard_settings" preferences, and each getter returns its default until a value is first set.
 * Setters use apply, so the stored value changes in memory at once and the disk write happens in
 * the background.
 */
package com.lantavel

import android.content.Context
import android.graphics.Color

/**
 * The keyboard's look, shared by the settings screen and the input method: key text size (seek
 * progress 0..100), key previews, key sounds, vibration, and the background colour.
 */
class KeyboardSettings(context: Context) {
    private val prefs = context.getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE)

    /**
     * Returns 50 when unset. The setter stores any int, because nothing here clamps the value.
     */
    fun getSeekProgress() = prefs.getInt("seek_progress", 50)
    fun setSeekProgress(progress: Int) = prefs.edit().putInt("seek_progress", progress).apply()

    /**
     * Option one defaults to on, while options two and three default to off.
     */
    fun isOptionOneEnabled() = prefs.getBoolean("option_one", true)
    fun setOptionOneEnabled(enabled: Boolean) = prefs.edit().putBoolean("option_one", enabled).apply()

    fun isOptionTwoEnabled() = prefs.getBoolean("option_two", false)
    fun setOptionTwoEnabled(enabled: Boolean) = prefs.edit().putBoolean("option_two", enabled).apply()

    fun isOptionThreeEnabled() = prefs.getBoolean("option_three", false)
    fun setOptionThreeEnabled(enabled: Boolean) = prefs.edit().putBoolean("option_three", enabled).apply()

    /**
     * When unset, an opaque colour built with Color.rgb is returned.
     */
    fun getColor() = prefs.getInt("color", Color.rgb(28, 44, 91))
    fun setColor(color: Int) = prefs.edit().putInt("color", color).apply()
}
