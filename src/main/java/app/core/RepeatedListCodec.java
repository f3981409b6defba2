/*
 * Field codec for a repeated field that passes each element to elementCodec under the same field
 * number. Encoding and sizing work only with an explicit tag, writing each element as its own
 * tagged entry; the untagged variants throw. Decoding reads one element and wraps it in a
 * single-element list.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RepeatedListCodec extends FieldCodec {

    public final FieldCodec elementCodec;

    public RepeatedListCodec(FieldCodec elementCodec, int fieldNumber) {
        super(fieldNumber, List.class);
        this.elementCodec = elementCodec;
    }

    @Override
    public Object decode(CodedReader reader) throws IOException {
        // The returned list is immutable and holds exactly one decoded element.
        return Collections.singletonList(elementCodec.decode(reader));
    }

    @Override
    public void encode(CodedWriter writer, int fieldNumber, Object instance) throws IOException {
        List value = (List) instance;

        for (int i = 0, n = value.size(); i < n; i++) {
            // Each element gets its own tagged write, and an empty list writes nothing.
            elementCodec.encode(writer, fieldNumber, value.get(i));
        }
    }

    @Override
    public void encode(CodedWriter writer, Object instance) {
        List value = (List) instance;
        throw new UnsupportedOperationException("Repeated values can only be encoded with a tag.");
    }

    @Override
    public int encodedSize(int fieldNumber, Object instance) {
        List value = (List) instance;

        int result = 0;
        for (int i = 0, n = value.size(); i < n; i++) {
            // The total is the sum of each element's tagged size: elements of 3 and 5 bytes give
            // 8, and an empty list gives 0.
            result += elementCodec.encodedSize(fieldNumber, value.get(i));
        }
        return result;
    }

    @Override
    public int encodedSize(Object instance) {
        List value = (List) instance;
        throw new UnsupportedOperationException("Repeated values can only be sized with a tag.");
    }
}
