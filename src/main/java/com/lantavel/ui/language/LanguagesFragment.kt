/*
 * Shows the keyboard's language list: once the view exists, it binds the layout and lets the host
 * activity set up its language view. It then builds the adapter from a PrefManager the activity
 * creates, and attaches it to the RecyclerView.
 */
package com.lantavel.ui.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import app.prefs.PrefManager
import app.keyboard.databinding.FragmentLanguagesBinding
import app.resources3.LayoutIds
import uihelpers.RecyclerViewHelper
import com.lantavel.KeyboardMainActivity

class LanguagesFragment : Fragment(LayoutIds.fragmentLanguages) {
    private lateinit var binding: FragmentLanguagesBinding
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * The activity creates the PrefManager only on first read, which happens in onViewCreated, so
     * the host must be a KeyboardMainActivity by then or the cast throws.
     */
    private val languageDataLazy = lazy {
        (activity as KeyboardMainActivity).createLanguageData()
    }

    private val languageData: PrefManager by languageDataLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLanguagesBinding.bind(view)

        (activity as KeyboardMainActivity).initLanguageView()

        languageAdapter = LanguageAdapter(languageData)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = languageAdapter
        }.also { RecyclerViewHelper.setup(it) }
    }

    companion object {
        private var lastPosition = RecyclerView.NO_POSITION
    }
}
