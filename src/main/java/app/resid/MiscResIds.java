package app.resid;

public final class MiscResIds {
    /**
     * A single inlined constant whose value lies between the LayoutIds and StyleIds ranges.
     */
    public static final int miscResIdA = 2131689476;

    public static final int wallpaperHomeMenu = R.menu.wallpaper_home_menu;
}
