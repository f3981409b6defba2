/*
 * Reads the GIF detail screen's url and title from a navigation Bundle and refuses to build when
 * either is absent, so the getters never return null. The keys match those that
 * GifListFragmentDirections writes.
 */
package args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The GIF detail screen's navigation arguments, written by hand (no Safe Args here): the GIF's
 * url and title, both required.
 */
public class GifDetailFragmentArgs implements NavArgs {
    private final String url;
    private final String title;

    private GifDetailFragmentArgs(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @NonNull
    public static GifDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        // getString returns null both for a missing key and for a value of another type, so either
        // case ends in this exception.
        if (url == null || title == null) {
            throw new IllegalArgumentException("Required arguments \"url\" and \"title\" are missing.");
        }
        return new GifDetailFragmentArgs(url, title);
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
