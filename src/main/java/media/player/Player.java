/*
 * Read-only view of a media player's state, position and duration, plus a listener interface
 * through which a player reports buffering, progress, video size, errors and lifecycle changes.
 * Each callback passes the player itself, so one listener can serve several players.
 */
package media.player;

import media.error.PlayerError;

public interface Player {
    boolean isBuffering();
    boolean isLooping();
    boolean isPaused();
    boolean isPlaying();
    boolean isReady();
    boolean isSeeking();
    /**
     * Positions and durations are ints here but longs in some listener callbacks.
     */
    int getCurrentPosition();
    int getDuration();

    interface PlayerListener {
        void onBufferUpdate(Player player, long position, long duration);
        void onCompletion(Player player);
        void onError(Player player, PlayerError error);
        void onInfo(Player player, int what, int detail, int duration);
        void onLoadingChanged(Player player, boolean isLoading);
        void onPause(Player player);
        void onPositionChanged(Player player, long position);
        void onPrepared(Player player);
        void onProgress(Player player, int position);
        void onRelease(Player player);
        void onStop(Player player);
        void onVideoSize(Player player, int width, int height);
        void onBufferingUpdate(Player player, int bufferedPercent);
    }
}
