package android.app.wallpaper;

/**
 * An Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in a method; on
 * SDK 35 it is missing, and WallpaperManager can't load without it. Tests only.
 */
public final class WallpaperDescription {
}
