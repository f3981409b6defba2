/*
 * Supplies the bitmaps and scratch arrays that Glide's StandardGifDecoder asks for. Each request
 * gets a new allocation, with no pooling.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

/** Gives the GIF decoder new bitmaps and arrays; released ones are left to the garbage collector. */
public final class FrameBitmapProvider implements GifDecoder.BitmapProvider {
    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // Every frame gets a new bitmap of the requested size and config.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
    }

    @Override
    public byte[] obtainByteArray(int size) {
        // Each call gives a new zero-filled array of exactly size elements.
        return new byte[size];
    }

    @Override
    public void release(byte[] bytes) {
    }

    @Override
    public int[] obtainIntArray(int size) {
        return new int[size];
    }

    @Override
    public void release(int[] array) {
    }
}
