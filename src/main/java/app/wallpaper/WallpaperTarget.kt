/*
 * Three choices of target: home screen, lock screen, or both.
 */
package app.wallpaper

enum class WallpaperTarget {
    HOME_SCREEN,
    LOCK_SCREEN,
    BOTH
}
