/*
 * Passes straight to View.setBackground; a null drawable removes the background.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
