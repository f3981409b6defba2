package args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The GIF detail screen's navigation arguments, written by hand (no Safe Args here): the GIF's
 * url and title, both required.
 */
public class DetailViewModel implements NavArgs {
    private final String url;
    private final String title;

    private DetailViewModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @NonNull
    public static DetailViewModel fromBundle(@NonNull Bundle bundle) {
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        if (url == null || title == null) {
            throw new IllegalArgumentException("Required arguments \"url\" and \"title\" are missing.");
        }
        return new DetailViewModel(url, title);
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
