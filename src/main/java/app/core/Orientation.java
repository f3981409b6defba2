package app.core;

/** The orientation an ad page is made for. */
public enum Orientation {
    UNSPECIFIED,
    PORTRAIT,
    LANDSCAPE
}
