/*
 * Lists four event kinds, each with a fixed number; getValue gives the number that stands for the
 * constant.
 */
package app.core;

/** The kind of an analytics event, written as its number. */
public enum Category implements WireEnum {
    APP(0),
    CAMPAIGN(1),
    CUSTOM(2),
    USAGES(3);

    public static final EnumAdapter<Category> ADAPTER = new EnumAdapter<Category>() {
    };

    private final int value;

    Category(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        // The number is set per constant, so it does not depend on the order of declaration:
        // adding a constant in between leaves the others' numbers unchanged.
        return value;
    }
}
