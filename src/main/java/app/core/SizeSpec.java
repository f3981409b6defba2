/*
 * Parses size strings such as "50w", "30h" or "12.5" into a number and a unit, and converts them
 * to pixels against a base width and height. A null or empty string, or a number that does not
 * parse, yields null; a bare "w" also fails, because its numeric part is empty.
 */
package app.core;

import android.text.TextUtils;

public final class SizeSpec {

    public float value;
    // 0 = absolute value, 1 = percent of width, 2 = percent of height
    public int unit;

    public static SizeSpec parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        SizeSpec spec = null;

        try {
            spec = new SizeSpec();

            char unit = str.charAt(str.length() - 1);

            if (unit == 'w') {
                spec.value = Float.valueOf(str.substring(0, str.length() - 1));
                spec.unit = 1;
                return spec;
            } else if (unit == 'h') {
                spec.value = Float.valueOf(str.substring(0, str.length() - 1));
                spec.unit = 2;
                return spec;
            } else {
                spec.value = Float.valueOf(str);
                spec.unit = 0;
                return spec;
            }
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * For example, "50w" resolved against 200 by 400 gives 100, "25h" gives 100, and "12.5" gives
     * 12.5 whatever the base.
     */
    public final float resolve(float baseWidth, float baseHeight) {
        if (this.unit == 1) {
            return this.value * baseWidth / 100F;
        } else if (this.unit == 2) {
            return this.value * baseHeight / 100F;
        }
        return this.value;
    }
}
