/*
 * Drives frame display from a main-thread Handler: frameUpdater shows the decoder's next frame
 * and, unless paused, reposts itself after that frame's delay. The visible, paused and stopped
 * flags are read on every tick, so callers change playback by setting them. start and reset first
 * cancel any pending tick.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a GIF through its decoder while visible: each frame stays for its delay, then the next
 * one shows. A start while paused shows one frame and ends the pause, so the next start plays;
 * stopped, it shows none.
 */
public final class AnimatedImageView extends ImageView {
    public FrameDecoder decoder;
    public boolean visible;
    public boolean paused;
    public boolean stopped;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable frameUpdater = new Runnable() {
        @Override
        public void run() {
            // Clears the image rather than leaving a stale frame when playback cannot go on; the
            // chain ends because nothing is reposted.
            if (stopped || !visible || decoder == null) {
                setImageBitmap(null);
                return;
            }
            setImageBitmap(decoder.nextFrame());
            if (!paused) handler.postDelayed(this, decoder.delay());
        }
    };

    public AnimatedImageView(Context context) {
        super(context);
    }

    public void start() {
        stopped = false;
        // Removing pending ticks first keeps a second start from running two frame chains at once,
        // which would double the speed.
        handler.removeCallbacks(frameUpdater);
        if (paused) {
            frameUpdater.run();
            paused = false;
        } else {
            handler.post(frameUpdater);
        }
    }

    /** Stops at the frame shown and rewinds, so the next start begins at the first frame. */
    public void reset() {
        handler.removeCallbacks(frameUpdater);
        if (decoder != null) decoder.frameIndex = -1;
    }
}
