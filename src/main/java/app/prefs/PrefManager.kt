/*
 * Reads every shipped language from two parallel resource arrays, and reads or writes the selected
 * ones as a single JSON list in the keyboard_languages preferences.
 */
package app.prefs

import android.content.Context
import com.lantavel.R
import com.lantavel.data.LanguageModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The keyboard's languages: all that ship with the app (res/values/arrays.xml), and the selected
 * ones, kept in preferences as JSON.
 */
class PrefManager(private val context: Context) {
    private val prefs = context.getSharedPreferences("keyboard_languages", Context.MODE_PRIVATE)

    fun getAllLanguages(): List<LanguageModel> {
        val names = context.resources.getStringArray(R.array.keyboard_language_names)
        val layouts = context.resources.obtainTypedArray(R.array.keyboard_language_layouts)
        // Names and layouts pair by index, and a missing layout entry gives resource id 0. Every
        // model starts unselected, and the typed array is recycled once the list is built.
        return names.mapIndexed { i, name -> LanguageModel(name, layouts.getResourceId(i, 0), false) }
            .also { layouts.recycle() }
    }

    /**
     * With no saved value this gives an empty mutable list; a saved value that is not valid JSON
     * for the model makes Json throw.
     */
    fun getSelectedLanguages(): MutableList<LanguageModel> =
        prefs.getString(SELECTED, null)?.let { Json.decodeFromString<List<LanguageModel>>(it).toMutableList() }
            ?: mutableListOf()

    fun saveSelectedLanguages(languages: List<LanguageModel>) {
        // Replaces the whole saved list; apply writes it to disk in the background.
        prefs.edit().putString(SELECTED, Json.encodeToString(languages)).apply()
    }

    private companion object {
        const val SELECTED = "selected_languages"
    }
}
