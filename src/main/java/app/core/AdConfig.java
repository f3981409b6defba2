/*
 * Parses an ad's JSON configuration object into an orientation, an optional window aspect ratio
 * and a list of buttons, and reports whether the buttons' images have loaded. The constructor
 * walks the object key by key through a JsonTokenReader. It hands the buttons array to
 * AdButton.PARSER and skips unknown keys and wrongly typed values so the reader stays aligned.
 * PARSER wraps the constructor as a Resolver so other parsers can read nested configs.
 */
package app.core;

import android.graphics.PointF;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

public final class AdConfig {

    public Orientation orientation;
    /**
     * Stays null unless both width and height were given and are non-zero.
     */
    public PointF windowAspectRatio;
    public final ArrayList<AdButton> buttons = new ArrayList<AdButton>();

    public static final Resolver PARSER;

    public AdConfig(TokenReader reader) throws MalformedURLException, ParseError {
        // This default is kept when the key is absent or its value is neither "landscape" nor
        // "portrait".
        orientation = Orientation.UNSPECIFIED;

        // The cast assumes callers pass the JSON reader; any other TokenReader throws
        // ClassCastException.
        JsonTokenReader jr = (JsonTokenReader) reader;

        jr.beginObject();
        while (jr.hasNext()) {
            String n = jr.nextName();
            if ("buttons".equals(n)) {
                if (jr.isArray()) {
                    jr.readArray(buttons, AdButton.PARSER);
                } else {
                    // Skipping consumes a non-array value so that the next nextName call lands on
                    // a key.
                    jr.skipValue();
                }
            } else if ("window_aspect_ratio".equals(n)) {
                if (jr.isObject()) {
                    PointF img = new PointF();

                    jr.beginObject();
                    while (jr.hasNext()) {
                        n = jr.nextName();
                        if ("width".equals(n)) {
                            img.x = (float) jr.nextDouble();
                        } else if ("height".equals(n)) {
                            img.y = (float) jr.nextDouble();
                        } else {
                            jr.skipValue();
                        }
                    }
                    jr.endObject();

                    // A zero dimension, for example {"width": 16} with height left at 0, gives no
                    // usable ratio, so the field keeps its previous value.
                    if (img.x != 0.f && img.y != 0.f) {
                        windowAspectRatio = img;
                    }
                } else {
                    jr.skipValue();
                }
            } else if ("orientation".equals(n)) {
                // The value is read as a string; an unknown string leaves the orientation at its
                // default.
                String s = jr.nextString();
                if ("landscape".equals(s)) {
                    orientation = Orientation.LANDSCAPE;
                } else if ("portrait".equals(s)) {
                    orientation = Orientation.PORTRAIT;
                }
            } else {
                jr.skipValue();
            }
        }

        jr.endObject();
    }

    static {
        PARSER = new Resolver() {

            @Override
            public Object resolve(TokenReader reader) throws MalformedURLException, ParseError {
                return new AdConfig(reader);
            }
        };
    }

    /**
     * Returns false at the first button whose front or back image exists but has neither a decoded
     * bitmap nor raw bytes. A null image counts as ready, and an empty list returns true.
     */
    public boolean areButtonsReady() {
        Iterator<AdButton> i = buttons.iterator();
        while (i.hasNext()) {
            AdButton b = i.next();
            BitmapLoader img;

            img = b.frontImage;
            if (img != null && img.bitmap == null && img.rawData == null) {
                return false;
            }

            img = b.backImage;
            if (img == null) {
                continue;
            }
            if (img.bitmap == null && img.rawData == null) {
                return false;
            }
        }

        return true;
    }
}
