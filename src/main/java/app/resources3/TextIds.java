/*
 * Holds a single literal text constant, text_7f130005, read statically.
 */
package app.resources3;

public final class TextIds {

    public static final int text_7f130005 = 2131951621;
}
