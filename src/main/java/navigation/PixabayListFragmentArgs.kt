/*
 * Reads the list screen's optional category and query from a navigation Bundle; a missing key
 * gives null.
 */
package navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.prisanex.model.CategoryModel

/** The Pixabay list's arguments, written by hand (no Safe Args here): both optional. */
data class PixabayListFragmentArgs(val category: CategoryModel?, val query: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PixabayListFragmentArgs {
            // The class loader must be set before unparcelling so CategoryModel's class can be
            // found.
            bundle.classLoader = PixabayListFragmentArgs::class.java.classLoader
            return PixabayListFragmentArgs(
                BundleCompat.getParcelable(bundle, "category", CategoryModel::class.java),
                bundle.getString("query")
            )
        }
    }
}
