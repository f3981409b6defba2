/*
 * Hosts one AdLayout that fills the frame, and on each measure pass picks whether it renders as
 * landscape or portrait and how many quarter turns the frame rotates. The choice depends on which
 * portrait and landscape background, overlay and item sets the AdLayoutConfig supplies, and on the
 * device's current Orientation. currentOrientation caches the last choice, so setLandscape is
 * called only when the target changes, before the normal FrameContainer measure runs.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

public final class AdContainerView extends FrameContainer {

    public final AdLayoutConfig config;
    public final AdLayout landscapeView;
    /**
     * Null until the first measure, so the first onMeasure always pushes a value to the layout.
     */
    public Orientation currentOrientation;

    public AdContainerView(Context context, AdLayoutConfig config, AdLayout landscapeView) {
        super(context);

        this.config = config;
        this.landscapeView = landscapeView;

        // -1 is MATCH_PARENT for both width and height.
        addView(landscapeView, new ViewGroup.LayoutParams(-1, -1));

        currentOrientation = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Orientation current = Orientation.current(getContext());

        // Landscape is the default; only the branches below switch it to portrait.
        Orientation target = Orientation.LANDSCAPE;

        AdLayoutConfig cfg = config;
        // A layout needs its background, overlay and items. Without a full portrait set the
        // layout is landscape, rotated on a portrait screen.
        if (cfg.portraitBackground != null && cfg.portraitOverlay != null && cfg.portraitItems != null) {

            boolean hasLandscape;
            if (cfg.landscapeBackground != null && cfg.landscapeOverlay != null && cfg.landscapeItems != null) {
                hasLandscape = true;
            } else {
                hasLandscape = false;
            }

            // Both full sets exist, so the layout follows the device and is never rotated.
            if (hasLandscape) {
                target = Orientation.PORTRAIT;

                // If the Orientation helper reports neither portrait nor landscape, nor a child of
                // either, the resource configuration decides. For example, ORIENTATION_LANDSCAPE
                // there gives a landscape target, and so does any value that is not portrait.
                if (current != Orientation.PORTRAIT && current.parent != Orientation.PORTRAIT) {
                    if (current != Orientation.LANDSCAPE && current.parent != Orientation.LANDSCAPE) {
                        switch (getContext().getResources().getConfiguration().orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                current = Orientation.PORTRAIT;
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                current = Orientation.LANDSCAPE;
                                break;
                            default:
                                current = Orientation.UNSPECIFIED;
                                break;
                        }

                        if (current != Orientation.PORTRAIT && current.parent != Orientation.PORTRAIT) {
                            target = Orientation.LANDSCAPE;
                        }
                    } else {
                        target = Orientation.LANDSCAPE;
                    }
                }

                setRotationCount(0);
            } else {
                // The landscape set is incomplete, so the portrait layout is always used, and a
                // landscape device turns it by quarter turns.
                target = Orientation.PORTRAIT;

                if (current == Orientation.LANDSCAPE || current.parent == Orientation.LANDSCAPE) {
                    // The ordinal difference from the previous orientation picks the turn
                    // direction: a difference of 3 gives one quarter turn, and any other value
                    // gives three.
                    int n = current.previous != null
                            ? current.ordinal() - current.previous.ordinal()
                            : 0;

                    if (n == 3) {
                        setRotationCount(1);
                    } else {
                        setRotationCount(3);
                    }
                } else {
                    setRotationCount(0);
                }
            }

        } else {

            // The portrait set is incomplete, so a portrait device keeps the landscape layout,
            // rotated by one quarter turn.
            if (current != Orientation.PORTRAIT && current.parent != Orientation.PORTRAIT) {
                target = Orientation.LANDSCAPE;

                setRotationCount(0);
            } else {
                int n = current.previous != null
                        ? current.ordinal() - current.previous.ordinal()
                        : 0;

                if (n == 3) {
                    setRotationCount(1);
                } else {
                    setRotationCount(1);
                }
            }
        }

        // setLandscape is called only on a change, so repeated measures in the same orientation do
        // no extra layout work.
        if (currentOrientation != target) {
            currentOrientation = target;

            landscapeView.setLandscape(target == Orientation.LANDSCAPE || target.parent == Orientation.LANDSCAPE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
