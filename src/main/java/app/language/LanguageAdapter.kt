/*
 * Lists every language from PrefManager as a row with a name and a checkbox, and stores the user's
 * checks as the selected-languages list. The full list is read once at construction. Each bind
 * reads the current selection to set the checkbox. Each toggle reads the selection again, adds or
 * removes that row's language, and saves the whole list.
 */
package app.language

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import app.prefs.PrefManager
import com.lantavel.data.LanguageModel

class LanguageAdapter (
    private val prefManager: PrefManager
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    private var languages: List<LanguageModel> = prefManager.getAllLanguages()


    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Reads, edits and saves the whole list on each call, so the saved selection always reflects
     * the latest toggle.
     */
    private fun toggleLanguage(position: Int, button: CompoundButton?, isChecked: Boolean) {
        val tempSelectedLanguages = prefManager.getSelectedLanguages()

        if (isChecked) {
            tempSelectedLanguages.add(languages[position])
        } else {
            tempSelectedLanguages.remove(languages[position])
        }

        prefManager.saveSelectedLanguages(tempSelectedLanguages)

    }

    override fun onBindViewHolder(holder: LanguageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        // Cleared first so that setChecked on a recycled row does not fire the listener left by
        // its previous binding and toggle the wrong language.
        binding.languageCheck.setOnCheckedChangeListener(null)
        binding.languageName.setText(languages[position].langName)
        binding.languageCheck.setChecked(prefManager.getSelectedLanguages().contains(languages[position]))

        binding.languageCheck.setOnCheckedChangeListener { button, isChecked ->
            toggleLanguage(position, button, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val languageItemBinding: LanguageItemBinding = LanguageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageViewHolder(languageItemBinding)
    }

    override fun getItemCount(): Int {
        return languages.size
    }


}
