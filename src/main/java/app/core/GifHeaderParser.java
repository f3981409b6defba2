/*
 * Walks a GIF stream's blocks once, filling the shared ReadState with the screen size, the global
 * colour table and one FrameInfo per image, and skips every compressed data sub-block. All reads
 * go through readByte, readShort and readColorTable. These turn a short buffer into status 1
 * instead of an exception, so parseHeader2 checks hasError between steps, and its block loop stops
 * once status is set. A graphic control extension creates the FrameInfo that the next image
 * descriptor completes and appends to items.
 */
package app.core;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Parses the header and block structure of a GIF stream, recording frame offsets and timing
 * without decoding pixel data.
 */
public final class GifHeaderParser {
    /**
     * The result object that every read fills in; its status field is the shared error flag that
     * each helper sets to 1, so it must be assigned before any read or parseHeader2.
     */
    public ReadState header;
    /**
     * The GIF bytes, read from the current position onward; parsing moves the position and leaves
     * it past the last block read.
     */
    public ByteBuffer data;
    /**
     * Scratch space for application extension sub-blocks; a length byte is at most 255, so 256
     * bytes hold any one of them.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;

    /**
     * Returns the byte as 0 to 255. On any read failure it sets status 1 and returns 0, so callers
     * keep going and must check hasError.
     */
    public final int readByte() {
        try {
            // Masking turns the signed byte into 0 to 255, so a byte 0xFF reads as 255 rather than
            // -1.
            return data.get() & 255;
        } catch (Exception e) {
            header.status = 1;
            return 0;
        }
    }

    /** Reads a 16-bit value like readByte: 0 with status 1 when the buffer runs short. */
    public final int readShort() {
        try {
            // Not masked like readByte, so a value of 0x8000 or more comes back negative, as the
            // delay code allows for.
            return data.getShort();
        } catch (Exception e) {
            header.status = 1;
            return 0;
        }
    }

    public final boolean hasError() {
        // Nothing in this class clears status, so one failed read marks the whole parse.
        return header.status != 0;
    }

    /**
     * Reads size RGB triples into opaque colors; bytes 0x10 0x20 0x30 become 0xFF102030. The table
     * always has 256 entries, and unused ones are 0. Returns null with status 1 if the buffer runs
     * short.
     */
    public final int[] readColorTable(int size) {
        // All size * 3 bytes come in one bulk get, which throws before copying anything when too
        // few remain, so colors is never half filled.
        byte[] bytes = new byte[size * 3];
        int[] colors = null;
        try {
            data.get(bytes);
            colors = new int[256];
            int i = 0;
            int j = 0;
            while (i < size) {
                int r = bytes[j++] & 255;
                int g = bytes[j++] & 255;
                int b = bytes[j++] & 255;
                colors[i] = 255 << 24 | r << 16 | g << 8 | b;
                i++;
            }
        } catch (BufferUnderflowException e) {
            header.status = 1;
        }
        return colors;
    }

    /**
     * Requires data to be set. Returns at once if an error is already recorded. Otherwise reads
     * the header, screen descriptor and optional global color table, then blocks until the trailer
     * or an error.
     */
    public final ReadState parseHeader2() {
        if (data == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }

        // Set only by the trailer; the block loop below runs until then or until an error is
        // recorded.
        boolean done = false;

        if (hasError()) {
            return header;
        }

        // Header
        StringBuilder header = new StringBuilder();
        // The local StringBuilder shadows the header field, so the field is reached through
        // this.header from here on.
        for (int i = 0; i < 6; i++) {
            // A missing byte appends char 0 and sets status 1, so a stream shorter than six bytes
            // ends with an error even when it starts with GIF.
            header.append((char) readByte());
        }
        // Only the "GIF" prefix is checked; the three version characters are not.
        if (!header.toString().startsWith("GIF")) {
            this.header.status = 1;
        } else {
            // Logical Screen Descriptor

            // Screen size
            this.header.offset = readShort();
            // GIF stores these values little-endian, so the buffer's byte order decides whether
            // readShort reads them correctly.
            this.header.length = readShort();

            // Packed fields
            int packed = readByte();
            // The top bit of the packed byte decides whether the global table is read below.
            this.header.ready = (packed & 128) != 0;
            // Table size is 2 << n for the low three bits: 3 gives 16 entries and 7 gives 256.
            this.header.depth = 2 << (packed & 7);
            // An index into the global table; its colour is copied into mark once the table is
            // read.
            this.header.limit = readByte();
            // Pixel aspect ratio, not used
            readByte();
            this.header.getClass();

            // Skipped when the flag is clear or an earlier read failed, so table and mark then
            // keep the values they already held.
            if (this.header.ready && !hasError()) {
                this.header.table = readColorTable(this.header.depth);
                if (!hasError()) {
                    // limit is 0 to 255 and the table always has 256 entries, so this lookup stays
                    // in bounds even when depth is only 2.
                    this.header.mark = this.header.table[this.header.limit];
                }
            }
        }

        // A failed signature or screen descriptor returns here with no frames recorded.
        if (hasError()) {
            return this.header;
        }

        while (!done && !hasError() && this.header.end <= Integer.MAX_VALUE) {
            // Each pass reads one introducer byte and consumes the whole block it starts, leaving
            // the position at the next introducer.
            int code = readByte();
            switch (code) {
                // 44 is an image descriptor, 33 an extension and 59 the trailer; any other byte is
                // an error.
                case 44:
                    // Reuses a frame created by a preceding graphic control extension, so its
                    // timing stays with this image.
                    if (this.header.node == null) {
                        this.header.node = new FrameInfo();
                    }
                    // Left, top, width and height follow the separator as four 16-bit values in
                    // this order.
                    this.header.node.x = readShort();
                    this.header.node.y = readShort();
                    this.header.node.width = readShort();
                    this.header.node.height = readShort();
                    int packed = readByte();
                    // The packed byte is laid out like the screen descriptor's: bit 7 means a
                    // local table, bit 6 means interlacing and bits 0 to 2 give its size.
                    boolean local = (packed & 128) != 0;
                    // Uses the same size rule as the global table: low bits 7 give 256 entries.
                    int localSize = (int) Math.pow(2.0, (packed & 7) + 1);
                    this.header.node.interlaced = (packed & 64) != 0;
                    if (local) {
                        // A short buffer leaves the table null and sets status 1, so the frame is
                        // then dropped below.
                        this.header.node.localColorTable = readColorTable(localSize);
                    } else {
                        this.header.node.localColorTable = null;
                    }
                    // Records where the LZW minimum code size byte starts; the data sub-blocks
                    // after it are skipped.
                    this.header.node.dataStart = data.position();
                    // Consumes the code size byte so that the loop below starts on the first
                    // sub-block length.
                    readByte();
                    try {
                        int skip;
                        // Each sub-block is a length byte followed by that many bytes, and a zero
                        // length ends the chain. Moving past the limit throws, ends the skip and
                        // sets status 1.
                        do {
                            // A failed read also returns 0 and ends the loop, and status 1 then
                            // drops the frame.
                            skip = readByte();
                            ((Buffer) data).position(data.position() + skip);
                        } while (skip > 0);
                    } catch (IllegalArgumentException e) {
                        this.header.status = 1;
                    }
                    // A frame cut short is not counted, and the loop then stops on the error.
                    if (hasError()) {
                        // The unfinished frame stays in node instead of items, and the while
                        // condition ends parsing.
                        continue;
                    }
                    this.header.end += 1;
                    this.header.items.add(this.header.node);
                    // The next image gets a frame of its own unless an extension makes one first.
                    this.header.node = null;
                    break;
                case 33:
                    // The label byte after 33 chooses how the extension body is read; labels
                    // without their own case are skipped.
                    int id = readByte();
                    switch (id) {
                        // Label 1 is passed over sub-block by sub-block, the same way as an
                        // unknown label.
                        case 1:
                            try {
                                int skip;
                                do {
                                    skip = readByte();
                                    ((Buffer) data).position(data.position() + skip);
                                } while (skip > 0);
                            } catch (IllegalArgumentException e) {
                                this.header.status = 1;
                            }
                            break;
                        case 249:
                            // A fresh frame replaces any one that an earlier control extension
                            // left in node, so only the last one before an image applies to it.
                            this.header.node = new FrameInfo();
                            readByte();
                            packed = readByte();
                            // Disposal is bits 2 to 4; 0 is stored as 1.
                            this.header.node.disposal = (packed & 28) >> 2;
                            if (this.header.node.disposal == 0) {
                                this.header.node.disposal = 1;
                            }
                            // Bit 0 says whether the transparentIndex read below marks a
                            // transparent colour.
                            this.header.node.transparent = (packed & 1) != 0;
                            // Delay is read in hundredths of a second and stored in milliseconds:
                            // 5 gives 50 ms. Values below 2, including those read as negative by
                            // the signed readShort, become 100 ms.
                            int delay = readShort();
                            if (delay < 2) {
                                delay = 10;
                            }
                            this.header.node.delay = delay * 10;
                            this.header.node.transparentIndex = readByte();
                            // Skips the block terminator.
                            readByte();
                            break;
                        // Label 254 is skipped like label 1.
                        case 254:
                            try {
                                int skip;
                                do {
                                    skip = readByte();
                                    ((Buffer) data).position(data.position() + skip);
                                } while (skip > 0);
                            } catch (IllegalArgumentException e) {
                                this.header.status = 1;
                            }
                            break;
                        case 255:
                            // The application identifier block is read whole into block; a short
                            // buffer sets status 1.
                            this.blockSize = readByte();
                            // With size 0 nothing is read, so block keeps the bytes of any earlier
                            // application extension.
                            if (this.blockSize > 0) {
                                int n = 0;
                                try {
                                    int count;
                                    // A bulk get copies all remaining bytes or throws before
                                    // copying any, so this loop runs once or fails.
                                    while (n < blockSize) {
                                        count = blockSize - n;
                                        data.get(block, n, count);
                                        n += count;
                                    }
                                } catch (Exception e) {
                                    this.header.status = 1;
                                }
                            }

                            StringBuilder app = new StringBuilder();
                            // Only the first 11 bytes of block are compared, whatever the block
                            // size read.
                            for (int i = 0; i < 11; i++) {
                                app.append((char) block[i]);
                            }
                            // Only this identifier has its sub-blocks read into block; any other
                            // application extension is skipped unread.
                            if (app.toString().equals("NETSCAPE2.0")) {
                                do {
                                    // Each sub-block's length byte; a 0 ends the chain, as does a
                                    // recorded error.
                                    blockSize = readByte();
                                    if (blockSize > 0) {
                                        int n = 0;
                                        try {
                                            int count;
                                            while (n < blockSize) {
                                                count = blockSize - n;
                                                data.get(block, n, count);
                                                n += count;
                                            }
                                        } catch (Exception e) {
                                            this.header.status = 1;
                                        }
                                    }
                                    // A sub-block starting with 1 carries a little-endian 16-bit
                                    // value in bytes 1 and 2: 05 00 gives 5, and 0 is stored as
                                    // -1.
                                    if (block[0] == 1) {
                                        // Masking stops sign extension, so a byte 0xFF counts as
                                        // 255 in the combined value.
                                        int b1 = ((int) block[1]) & 255;
                                        int b2 = ((int) block[2]) & 255;
                                        this.header.state = b2 << 8 | b1;
                                        if (this.header.state == 0) {
                                            this.header.state = -1;
                                        }
                                    }
                                } while (blockSize > 0 && !hasError());
                            } else {
                                try {
                                    int skip;
                                    do {
                                        skip = readByte();
                                        ((Buffer) data).position(data.position() + skip);
                                    } while (skip > 0);
                                } catch (IllegalArgumentException e) {
                                    this.header.status = 1;
                                }
                            }
                            break;
                        // Any other label is skipped by its sub-blocks, so an unknown extension
                        // does not stop parsing.
                        default:
                            try {
                                int skip;
                                do {
                                    skip = readByte();
                                    ((Buffer) data).position(data.position() + skip);
                                } while (skip > 0);
                            } catch (IllegalArgumentException e) {
                                this.header.status = 1;
                            }
                            break;
                    }
                    break;
                case 59:
                    // The trailer ends parsing without error; any bytes after it are left unread.
                    done = true;
                    break;
                default:
                    // An unknown block code stops parsing.
                    this.header.status = 1;
                    break;
            }
        }
        if (this.header.end < 0) {
            this.header.status = 1;
        }
        return this.header;
    }
}
