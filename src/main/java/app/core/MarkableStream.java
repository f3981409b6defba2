package app.core;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A stream that supports mark and reset, as BitmapFactory needs to sniff an image's format. */
public final class MarkableStream extends BufferedInputStream {
    public MarkableStream(InputStream in) {
        super(in);
    }
}
