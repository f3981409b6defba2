/*
 * Holds the spread's page configs in a mutable list that starts empty.
 */
package app.core;

import java.util.ArrayList;

/** The pages of an ad spread, one for each orientation it is made for. */
public final class SpreadModel {
    public final ArrayList<AdConfig> pages = new ArrayList<>();
}
