/*
 * Reads the optional videoId string from a navigation Bundle once, in fromBundle, and keeps it
 * unchanged.
 */
package nh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** The video screen's navigation argument, written by hand (no Safe Args here): the video's id, if any. */
public class VideoDetailFragmentArgs implements NavArgs {
    private final String videoId;

    private VideoDetailFragmentArgs(String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    public static VideoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // A Bundle without the videoId key yields null, which getVideoId then returns.
        return new VideoDetailFragmentArgs(bundle.getString("videoId"));
    }

    @Nullable
    public String getVideoId() {
        return videoId;
    }
}
