/*
 * Wraps Glide's StandardGifDecoder for playback. setData loads the bytes and checks them against
 * the header parsed beforehand; then each nextFrame moves on and decodes one frame, and delay
 * tells how long to show it. frameIndex mirrors the decoder's own index after each step.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.nio.ByteBuffer;

/**
 * Decodes a GIF's frames in turn, through Glide's GIF decoder. frameIndex is the frame shown
 * last, -1 before the first.
 */
public final class FrameDecoder {
    public final StandardGifDecoder gif;
    /** The header that GifHeaderParser parsed from the same data. */
    public ReadState header;
    public int frameIndex = -1;

    public FrameDecoder(FrameBitmapProvider provider) {
        this.gif = new StandardGifDecoder(provider);
    }

    public void setData(ReadState header, ByteBuffer data) {
        this.header = header;
        // The bytes are copied out of the buffer, which leaves its position at its limit.
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        // Glide's read answers OK for any data, so the parsed header and the frame count decide.
        if (gif.read(bytes) != GifDecoder.STATUS_OK || header.status != 0 || gif.getFrameCount() == 0) throw new IllegalArgumentException("Not a readable GIF");
        // The index is read back from the decoder after read, not assumed.
        frameIndex = gif.getCurrentFrameIndex();
    }

    /** Moves on to the next frame, the first one after -1, and decodes it. */
    public Bitmap nextFrame() {
        // A reset before the first advance makes that advance land on frame 0.
        if (frameIndex == -1) gif.resetFrameIndex();
        gif.advance();
        frameIndex = gif.getCurrentFrameIndex();
        // getNextFrame decodes the frame the index now points at.
        return gif.getNextFrame();
    }

    /** How long the frame shown now stays, in ms. */
    public int delay() {
        // Before the first frame the index is -1, so frame 0's delay is used.
        return gif.getDelay(Math.max(frameIndex, 0));
    }
}
