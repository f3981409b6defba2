/*
 * Holds one bare resource ID literal and the generated ID of the gif_list_menu menu.
 */
package app.gif;

/**
 * Other resource IDs.
 */
public final class MiscIds {

    public static final int miscIdA = 2131689473;

    public static final int gifListMenu = R.menu.gif_list_menu;
}
