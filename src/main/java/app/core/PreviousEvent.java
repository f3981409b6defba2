/*
 * Carries an earlier event's type, name and details as an immutable message, plus the bytes of
 * fields it does not model; Builder holds the same three values as mutable fields.
 */
package app.core;

/** The type, name and details of the event tracked before, carried by the next one. */
public final class PreviousEvent extends Message<PreviousEvent, PreviousEvent.Builder> {
    public final Category type;
    public final String name;
    public final String details;

    public PreviousEvent(Category type, String name, String details, ByteString unknownFields) {
        super(null, unknownFields);
        this.type = type;
        this.name = name;
        this.details = details;
    }

    public static final class Builder extends Message.Builder<PreviousEvent, Builder> {
        public Category type;
        public String name;
        public String details;
    }
}
