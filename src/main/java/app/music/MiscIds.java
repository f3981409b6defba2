/*
 * Holds a menu resource id taken from R.menu, plus one blank final that the static block sets to
 * the number in its name.
 */
package app.music;

public final class MiscIds {
    public static final int miscId2131689477;

    static {
        miscId2131689477 = 2131689477;
    }

    public static final int musicDetailMenu = R.menu.music_detail_menu;
}
