/*
 * Encodes wire enums as varints and decodes the varints 0 to 3 into Category constants, rejecting
 * any other number with an EnumValueException.
 */
package app.core;

import java.io.IOException;

public abstract class EnumAdapter<E extends WireEnum> extends FieldCodec {
    public EnumAdapter() {
        super(1, Category.class);
    }

    @Override
    public final int encodedSize(Object value) {
        // The size is that of the constant's numeric value as a varint, with no tag added; for
        // example, value 3 takes one byte.
        return CodedWriter.varintSize(((WireEnum) value).getValue());
    }

    @Override
    public final Object decode(CodedReader reader) throws IOException {
        int value = reader.readVarint32();
        // Null marks an unmapped number; for example, 4 matches no case, stays null and is
        // rejected below.
        Category result = null;
        switch (value) {
            case 0:
                result = Category.APP;
                break;
            case 1:
                result = Category.CAMPAIGN;
                break;
            case 2:
                result = Category.CUSTOM;
                break;
            case 3:
                result = Category.USAGES;
                break;
        }
        if (result == null) {
            throw new FieldCodec.EnumValueException(value, this.javaType);
        }
        return result;
    }

    @Override
    public final void encode(CodedWriter encoder, Object value) {
        encoder.writeVarint32(((WireEnum) value).getValue());
    }
}
