/*
 * Holds a name string and a 64-bit value, plus any unrecognized fields kept as raw bytes; the
 * nested adapter converts it to and from tagged wire form. Decoding reads tags until the reader
 * returns -1. Tag 1 is the name and tag 2 the value, and every other field is re-encoded into a
 * side buffer whose bytes become the unknown fields. Encoding writes the two known fields and then
 * those stored bytes unchanged, so unrecognized data survives a decode and re-encode. Equality and
 * the cached hash both include the unknown bytes.
 */
package app.core;

import java.io.IOException;

public final class EventValue extends Message<EventValue, Object> {
    public static final EventValueAdapter ADAPTER = new EventValueAdapter();

    public final String name;
    public final Long value;

    public EventValue(String name, Long value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EventValue)) {
            return false;
        }
        EventValue o = (EventValue)other;
        // Unknown fields are compared first, then name, then value; a mismatch in any of the three
        // gives false.
        return !this.unknownFields().equals(o.unknownFields()) || !this.name.equals(o.name) || !this.value.equals(o.value) ? false : true;
    }

    @Override
    public int hashCode() {
        int result;
        block2: {
            // A cached 0 means not yet computed, so a message whose hash really is 0 recomputes it
            // on every call.
            result = this.hashCode;
            if (result != 0) break block2;
            result = (this.unknownFields().hashCode() * 37 + this.name.hashCode()) * 37 + this.value.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        // Replaces the leading ", " with the class prefix, so name "a" and value 3 give
        // EventValue{name=a, value=3}.
        stringBuilder.replace(0, 2, "EventValue{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /* Nested Types */

    public static final class EventValueAdapter extends FieldCodec {

        public EventValueAdapter() {
            super(3, EventValue.class);
        }

        @Override
        public final int encodedSize(Object obj) {
            EventValue msg = (EventValue)obj;
            // Each known field adds its tagged encoded size, and the unknown fields add their raw
            // byte count.
            return FieldCodec.STRING.encodedSize(1, msg.name) + FieldCodec.INT64.encodedSize(2, msg.value) + msg.unknownFields().size();
        }

        @Override
        public final Object decode(CodedReader reader) throws IOException {
            // The token must be passed back to endMessage once the tag loop ends.
            long token = reader.beginMessage();
            String name = null;
            Long value = null;
            Buffer unknown = null;
            CodedWriter unknownWriter = null;

            int current;
            while ((current = reader.nextTag()) != -1) {
                switch (current) {
                    case 1:
                        name = reader.source.readUtf8(reader.readLength());
                        break;
                    case 2:
                        value = reader.readVarint64();
                        break;
                    default:
                        // Any other tag is decoded with the codec for its wire encoding, then
                        // written again under the same tag into a buffer that is created on the
                        // first unknown field.
                        int field = reader.fieldEncoding;
                        Object result = FieldEncoding.codecFor(field).decode(reader);
                        if (unknown == null) {
                            unknown = new Buffer();
                            unknownWriter = new CodedWriter(unknown);
                        }

                        try {
                            FieldEncoding.codecFor(field).encode(unknownWriter, current, result);
                        } catch (IOException ex) {
                            // The writer targets an in-memory buffer, so an IOException here is
                            // treated as impossible.
                            throw new AssertionError();
                        }
                        break;
                }
            }

            // Finish reading the message
            reader.endMessage(token);

            // Check mandatory fields
            if (name == null || value == null) {
                // Decoding fails unless both tag 1 and tag 2 appeared; each value is paired with
                // its field name for the error.
                throw Util.missingRequiredFields(new Object[] { name, "name", value, "value" });
            }

            // Build the actual ByteString
            ByteString unknownFields = null;

            if (unknown != null) {
                Buffer unknownClone = (Buffer)unknown.clone();
                Object empty = ByteString.EMPTY;
                byte[] unknownData = unknownClone.readByteArray();
                unknownFields = new ByteString(unknownData);
            } else {
                unknownFields = ByteString.EMPTY;
            }

            return new EventValue(name, value, unknownFields);
        }

        @Override
        public final void encode(CodedWriter writer, Object obj) throws IOException {
            EventValue msg = (EventValue)obj;
            FieldCodec.STRING.encode(writer, 1, msg.name);
            FieldCodec.INT64.encode(writer, 2, msg.value);
            writer.sink.write(msg.unknownFields());
        }
    }

}
