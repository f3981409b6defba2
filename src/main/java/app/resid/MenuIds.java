/*
 * Gives code a named constant for the categories menu's resource id.
 */
package app.resid;

public final class MenuIds {
    public static final int categoriesMenu = R.menu.categories_menu;
}
