// Stand-in for the Google Mobile Ads SDK: see StandInAds. A loaded native ad carries a headline,
// body, call to action and a plain icon.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final Image icon;
    private boolean destroyed;

    public NativeAd(Context context) {
        // Icon, headline, body and call to action are fixed here, where the SDK gives the served
        // ad's own.
        this.icon = new Image(new ColorDrawable(Color.rgb(255, 214, 0)));
    }

    public String getHeadline() {
        return "Sponsored";
    }

    public String getBody() {
        return "Ad body text";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return icon;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
