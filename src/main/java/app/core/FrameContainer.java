/*
 * Turns its content in steps of 90 degrees, clockwise.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

/** Shows its content turned by a number of quarter turns clockwise. */
public class FrameContainer extends FrameLayout {
    public int rotationCount;

    public FrameContainer(Context context) {
        super(context);
    }

    public void setRotationCount(int count) {
        // Masking with 3 keeps the count at 0 to 3: 5 becomes 1 (90 degrees) and -1 becomes 3 (270
        // degrees).
        rotationCount = count & 3;
        setRotation(rotationCount * 90);
    }
}
