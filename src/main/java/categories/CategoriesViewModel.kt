/*
 * Builds the category list once, when the view model is created, from two string arrays, and
 * exposes it as LiveData that does not change afterwards.
 */
package categories

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisanex.R
import com.prisanex.model.CategoryModel

/**
 * The Pixabay categories, which ship with the app: names and API keys in res/values/arrays.xml.
 */
class CategoriesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * zip pairs names and keys by position and stops at the shorter array, so 3 names and 2 keys
     * give 2 categories. Every category gets the same drawable.
     */
    val categories: LiveData<List<CategoryModel>> = MutableLiveData(
        application.resources.getStringArray(R.array.pixabay_category_names)
            .zip(application.resources.getStringArray(R.array.pixabay_category_keys))
            .map { (name, key) -> CategoryModel(name, key, R.drawable.img_home_wallpapers) }
    )
}
