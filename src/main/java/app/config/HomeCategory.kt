/*
 * Lists the home screen categories, each pairing a string resource for its title with a drawable
 * for its icon. CategoryAdapter shows them in this declaration order.
 */
package app.config

import androidx.annotation.StringRes
import com.renvato.manchestercity.manchester.city.etihad.guardiola.mahrez.debruyne.R

enum class HomeCategory(
    @StringRes val titleRes: Int,
    val iconRes: Int
) {
    /**
     * Reordering these constants reorders the rows, and CategoryAdapter's values().toList() picks
     * up any new constant.
     */
    WALLPAPER(
        R.string.wallpaper,
        R.drawable.img_home_wallpapers
    ),
    MUSIC(
        R.string.music,
        R.drawable.img_home_music
    ),
    KEYBOARD(
        R.string.keyboard_themes,
        R.drawable.img_home_keyboard
    ),
    CALL_SCREEN(
        R.string.call_themes,
        R.drawable.img_home_call
    ),
    CHARGING(
        R.string.charging,
        R.drawable.img_home_charge
    ),
    GIFS(
        R.string.gifs,
        R.drawable.img_home_gif
    ),
    STICKERS(
        R.string.stickers,
        R.drawable.img_home_stickers
    ),
    VIDEO(
        R.string.all_videos,
        R.drawable.img_home_video
    )
}
