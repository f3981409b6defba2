/*
 * Holds one GIF frame's position, size, colour table, disposal, transparency, delay and the offset
 * of its image data, as the header parser fills them in.
 */
package app.core;

/** One GIF frame as the header lists it: bounds, colours, timing and where its data starts. */
public final class FrameInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public int[] localColorTable;
    public int dataStart;
    public int disposal;
    public boolean transparent;
    public int transparentIndex;
    /** Milliseconds. */
    public int delay;
}
