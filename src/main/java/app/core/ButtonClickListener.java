/*
 * On a click, rewinds and hides the pressed image, shows the front image and restarts its
 * animation, then records the button's model on the engine. layout.listener must be an
 * Engine.EngineHolder, or the cast throws.
 */
package app.core;

import android.view.View;

/** A click on a spread's button: the button's front shows again, and the engine hears which it was. */
public final class ButtonClickListener implements View.OnClickListener {
    public final SpreadLayout layout;
    public final AnimatedImageView back;
    public final View button;
    public final AnimatedImageView front;
    public final AdButton model;

    public ButtonClickListener(SpreadLayout layout, AnimatedImageView back, View button, AnimatedImageView front, AdButton model) {
        this.layout = layout;
        this.back = back;
        this.button = button;
        this.front = front;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Either image view may be null; only the ones present are updated.
        if (back != null) {
            back.reset();
            back.setVisibility(View.INVISIBLE);
        }
        if (front != null) {
            front.setVisibility(View.VISIBLE);
            // visible must be set before start, because the frame updater clears the image instead
            // of animating while it is false.
            front.visible = true;
            front.start();
        }
        ((Engine.EngineHolder) layout.listener).engine.lastClicked = model;
    }
}
