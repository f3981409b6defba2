/*
 * Holds one ad-page button and the parser that builds it from a JSON object. PARSER reads the
 * known keys in any order. It turns sizes into SizeSpec values through size and alignment words
 * into RelativeLayout rules through align, and rejects a button without an image. Keys absent from
 * the JSON keep their defaults: position and size zero, aligned top left.
 */
package app.core;

import android.widget.RelativeLayout;

import java.net.MalformedURLException;

/**
 * A button of an ad page: its images (front, and back while pressed), its position and size
 * ("N", "Nw" or "Nh", see SizeSpec) and its alignment in the page.
 */
public final class AdButton {
    public BitmapLoader frontImage;
    public BitmapLoader backImage;
    public SizeSpec left = SizeSpec.parse("0");
    public SizeSpec top = SizeSpec.parse("0");
    public SizeSpec width = SizeSpec.parse("0");
    public SizeSpec height = SizeSpec.parse("0");
    /** RelativeLayout rules: ALIGN_PARENT_LEFT, CENTER_HORIZONTAL or ALIGN_PARENT_RIGHT, and the vertical three. */
    public int horizontalAlign = RelativeLayout.ALIGN_PARENT_LEFT;
    public int verticalAlign = RelativeLayout.ALIGN_PARENT_TOP;

    /** Reads {"image", "pressed_image", "left", "top", "width", "height", "align_x", "align_y"}; other keys are skipped. */
    public static final Resolver<AdButton> PARSER = reader -> {
        // The cast requires the Resolver to be given a JsonTokenReader; any other reader fails
        // with ClassCastException.
        JsonTokenReader jr = (JsonTokenReader) reader;
        AdButton button = new AdButton();
        jr.beginObject();
        while (jr.hasNext()) {
            String name = jr.nextName();
            switch (name) {
                case "image": button.frontImage = new BitmapLoader(jr); break;
                case "pressed_image": button.backImage = new BitmapLoader(jr); break;
                case "left": button.left = size(jr); break;
                case "top": button.top = size(jr); break;
                case "width": button.width = size(jr); break;
                case "height": button.height = size(jr); break;
                case "align_x": button.horizontalAlign = align(jr.nextString(), "left", "center", "right",
                        RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT); break;
                case "align_y": button.verticalAlign = align(jr.nextString(), "top", "center", "bottom",
                        RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM); break;
                // Skipping unknown values leaves the reader at the next name, so extra keys do not
                // stop parsing.
                default: jr.skipValue();
            }
        }
        jr.endObject();
        // Checked after endObject, so the whole object is consumed before a missing image is
        // reported; pressed_image stays optional.
        if (button.frontImage == null) throw new ParseError("A button needs an image");
        return button;
    };

    /**
     * Reads the value as a string and parses it; a null from SizeSpec.parse becomes a ParseError
     * naming the text.
     */
    static SizeSpec size(JsonTokenReader jr) throws ParseError {
        String text = jr.nextString();
        SizeSpec spec = SizeSpec.parse(text);
        if (spec == null) throw new ParseError("Not a size: " + text);
        return spec;
    }

    /**
     * Maps a word to one of three rules by exact, case-sensitive match. For align_x, "center"
     * gives CENTER_HORIZONTAL, while "Center" or "middle" throws ParseError.
     */
    static int align(String value, String start, String center, String end, int startRule, int centerRule, int endRule) throws ParseError {
        if (start.equals(value)) return startRule;
        if (center.equals(value)) return centerRule;
        if (end.equals(value)) return endRule;
        throw new ParseError("Not an alignment: " + value);
    }
}
