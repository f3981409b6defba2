/*
 * Gives a view a pressed and a released look on touch. On press it shows the primary drawable as
 * background or starts the primary animated view. On release it hides the primary view and, only
 * when the finger lifts outside the view, restores the secondary drawable or starts the secondary
 * animation. Any of the four parts may be null, and each branch checks which ones are present.
 */
package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class ButtonTouchListener implements View.OnTouchListener
{
    public final AnimatedImageView primaryView;
    public final BitmapDrawable primaryDrawable;
    public final AnimatedImageView secondaryView;
    public final BitmapDrawable secondaryDrawable;
    
    public ButtonTouchListener(final AnimatedImageView primaryView, final BitmapDrawable primaryDrawable, final AnimatedImageView secondaryView, final BitmapDrawable secondaryDrawable) {
        this.primaryView = primaryView;
        this.primaryDrawable = primaryDrawable;
        this.secondaryView = secondaryView;
        this.secondaryDrawable = secondaryDrawable;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN. The secondary animation is reset and hidden and the
        // background cleared before the pressed look is shown, so the two looks do not show
        // together.
        if (motionEvent.getAction() == 0) {
            if (this.primaryView != null || this.primaryDrawable != null) {
                if (this.secondaryView != null) {
                    this.secondaryView.reset();
                    this.secondaryView.setVisibility(4);
                }
                ViewUtils.setBackground(view, null);
            }
            if (this.primaryDrawable != null) {
                ViewUtils.setBackground(view, this.primaryDrawable);
            }
            else if (this.primaryView != null) {
                this.primaryView.setVisibility(0);
                this.primaryView.visible = true;
                this.primaryView.start();
            }
        }
        else if (motionEvent.getAction() == 1) {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            // True when the release point lies outside the view's bounds, for example x = -3 or y
            // equal to getHeight(). Only then is the idle look brought back; a release inside
            // leaves the primary drawable as background.
            final boolean b = x < 0.0f || x >= view.getWidth() || y < 0.0f || y >= view.getHeight();
            if (b) {
                if (this.secondaryDrawable != null) {
                    ViewUtils.setBackground(view, this.secondaryDrawable);
                }
                else if (this.primaryDrawable != null) {
                    ViewUtils.setBackground(view, null);
                }
            }
            if (this.primaryView != null) {
                this.primaryView.reset();
                this.primaryView.setVisibility(4);
            }
            if ((this.primaryView != null || this.primaryDrawable != null) && this.secondaryView != null && b) {
                this.secondaryView.setVisibility(0);
                this.secondaryView.visible = true;
                this.secondaryView.start();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
