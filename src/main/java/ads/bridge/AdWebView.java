/*
 * A WebView set up for ad content: no scroll container or scroll bars, JavaScript and DOM storage
 * on, media allowed to autoplay without a user gesture, and a transparent background. destroy also
 * detaches the view from its parent.
 */
package ads.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AdWebView extends WebView {

    // Consumes every scroll gesture.
    public final class ScrollConsumer extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
            return true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebView(Context context) {
        super(context);

        setScrollContainer(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        new GestureDetector(new ScrollConsumer());

        if (getSettings() != null) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Color 0 is fully transparent ARGB, so whatever is behind the view shows through.
        setBackgroundColor(0);
    }

    @Override
    public void destroy() {
        removeAllViews();

        // Detaches from the parent before the WebView is destroyed, so the layout no longer holds
        // a destroyed view.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);

        super.destroy();
    }
}
