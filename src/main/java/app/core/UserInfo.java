/*
 * Holds a user profile as an immutable protocol-buffer-style message. Its boxed fields are null
 * when absent, it has two repeated lists (pushes and tags), and any unrecognised fields are kept
 * as raw bytes. The nested UserInfoAdapter sizes, encodes and decodes it under explicit field
 * numbers, so encodedSize and encode must cover the same fields with the same presence checks.
 * Decoding gathers values into locals and builds the message once at the end. equals and hashCode
 * cover every field including the unknown bytes, while toString lists only the present ones.
 * Builder holds the same fields in mutable form.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public final class UserInfo extends Message<UserInfo, UserInfo.Builder> {

    /**
     * A shared codec instance; the constructor passes it to the superclass, so every instance
     * refers to this one adapter.
     */
    public static final UserInfoAdapter ADAPTER = new UserInfoAdapter();

    public static final Boolean DEFAULT_PUSH_OPTOUT = false;

    /**
     * Field 1, an int64 varint; null means absent, and an absent field is neither sized nor
     * written.
     */
    public final Long installed;

    /**
     * Field 2, a length-prefixed UTF-8 string.
     */
    public final String referrer;

    /**
     * Field 13, an int32 varint.
     */
    public final Integer fq7;

    /**
     * Field 14, an int32 varint.
     */
    public final Integer fq30;

    /**
     * Field 15, repeated Push messages, one entry per occurrence on the wire, in arrival order.
     */
    public final List<Push> pushes;

    /**
     * Field 16, an int32 varint.
     */
    public final Integer sessionTotalCount;

    /**
     * Field 17, an int64 varint.
     */
    public final Long sessionTotalDuration;

    /**
     * Field 18, an int64 varint.
     */
    public final Long sessionLastTime;

    /**
     * Field 27, an int64 varint; it is sized and encoded between fields 18 and 19 rather than in
     * number order.
     */
    public final Long sessionStartTime;

    /**
     * Field 19, an int64 varint.
     */
    public final Long sessionLastDuration;

    /**
     * Field 20, a length-prefixed UTF-8 string.
     */
    public final String purchaseCurrency;

    /**
     * Field 3, an int32 varint.
     */
    public final Integer purchaseTotalCount;

    /**
     * Field 21, a double carried as its 64-bit bit pattern in a fixed 8 bytes.
     */
    public final Double purchaseTotalPrice;

    /**
     * Field 4, an int64 varint.
     */
    public final Long purchaseLastTime;

    /**
     * Field 22, a double carried as a fixed 64-bit pattern.
     */
    public final Double purchaseLastPrice;

    /**
     * Field 23, a length-prefixed UTF-8 string.
     */
    public final String idfa;

    /**
     * Field 24, handled by the shared BOOL codec.
     */
    public final Boolean idfaOptout;

    /**
     * Field 5, a length-prefixed UTF-8 string.
     */
    public final String userId;

    /**
     * Field 6, an int32 varint.
     */
    public final Integer userLevel;

    /**
     * Field 7, an int32 varint.
     */
    public final Integer friendCount;

    /**
     * Field 8, a length-prefixed UTF-8 string.
     */
    public final String uv1;

    /**
     * Field 9, a length-prefixed UTF-8 string.
     */
    public final String uv2;

    /**
     * Field 10, a length-prefixed UTF-8 string.
     */
    public final String uv3;

    /**
     * Field 11, a length-prefixed UTF-8 string.
     */
    public final String uv4;

    /**
     * Field 12, a length-prefixed UTF-8 string.
     */
    public final String uv5;

    /**
     * Field 26, repeated strings; decode appends one length-prefixed string per occurrence.
     */
    public final List<String> tags;

    /**
     * Field 25, handled by the shared BOOL codec and written last by encode.
     */
    public final Boolean pushOptout;

    public UserInfo(Long installed, String referrer, Integer fq7, Integer fq30, CopyOnWriteList pushes, Integer sessionTotalCount, Long sessionTotalDuration, Long sessionLastTime, Long sessionLastDuration, Long sessionStartTime, String purchaseCurrency, Integer purchaseTotalCount, Double purchaseTotalPrice, Long purchaseLastTime, Double purchaseLastPrice, String idfa, Boolean idfaOptout, String userId, Integer userLevel, Integer friendCount, String uv1, String uv2, String uv3, String uv4, String uv5, CopyOnWriteList tags, Boolean pushOptout, ByteString unknownFields) {
        // Hands the shared ADAPTER and the raw unknown bytes to Message; equals, hashCode and
        // encode later read them back through unknownFields().
        super(app.core.UserInfo.ADAPTER, unknownFields);
        this.installed = installed;
        this.referrer = referrer;
        this.fq7 = fq7;
        this.fq30 = fq30;
        // Lists go through Util.immutableCopy under their field names, while scalars are stored
        // exactly as given, null included.
        this.pushes = Util.immutableCopy("pushes", pushes);
        this.sessionTotalCount = sessionTotalCount;
        this.sessionTotalDuration = sessionTotalDuration;
        this.sessionLastTime = sessionLastTime;
        // The parameter list puts sessionLastDuration before sessionStartTime, unlike the field
        // declarations, so callers must follow the parameter order.
        this.sessionStartTime = sessionStartTime;
        this.sessionLastDuration = sessionLastDuration;
        this.purchaseCurrency = purchaseCurrency;
        this.purchaseTotalCount = purchaseTotalCount;
        this.purchaseTotalPrice = purchaseTotalPrice;
        this.purchaseLastTime = purchaseLastTime;
        this.purchaseLastPrice = purchaseLastPrice;
        this.idfa = idfa;
        this.idfaOptout = idfaOptout;
        this.userId = userId;
        this.userLevel = userLevel;
        this.friendCount = friendCount;
        this.uv1 = uv1;
        this.uv2 = uv2;
        this.uv3 = uv3;
        this.uv4 = uv4;
        this.uv5 = uv5;
        this.tags = Util.immutableCopy("tags", tags);
        this.pushOptout = pushOptout;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof app.core.UserInfo)) return false;
        app.core.UserInfo o = (app.core.UserInfo) other;
        // Unknown bytes are compared first, so messages that differ only in unrecognised data are
        // unequal. Nullable scalars go through Util.equal, while the two lists are compared
        // directly.
        return this.unknownFields().equals(o.unknownFields())
                && Util.equal(this.installed, o.installed)
                && Util.equal(this.referrer, o.referrer)
                && Util.equal(this.fq7, o.fq7)
                && Util.equal(this.fq30, o.fq30)
                && this.pushes.equals(o.pushes)
                && Util.equal(this.sessionTotalCount, o.sessionTotalCount)
                && Util.equal(this.sessionTotalDuration, o.sessionTotalDuration)
                && Util.equal(this.sessionLastTime, o.sessionLastTime)
                && Util.equal(this.sessionStartTime, o.sessionStartTime)
                && Util.equal(this.sessionLastDuration, o.sessionLastDuration)
                && Util.equal(this.purchaseCurrency, o.purchaseCurrency)
                && Util.equal(this.purchaseTotalCount, o.purchaseTotalCount)
                && Util.equal(this.purchaseTotalPrice, o.purchaseTotalPrice)
                && Util.equal(this.purchaseLastTime, o.purchaseLastTime)
                && Util.equal(this.purchaseLastPrice, o.purchaseLastPrice)
                && Util.equal(this.idfa, o.idfa)
                && Util.equal(this.idfaOptout, o.idfaOptout)
                && Util.equal(this.userId, o.userId)
                && Util.equal(this.userLevel, o.userLevel)
                && Util.equal(this.friendCount, o.friendCount)
                && Util.equal(this.uv1, o.uv1)
                && Util.equal(this.uv2, o.uv2)
                && Util.equal(this.uv3, o.uv3)
                && Util.equal(this.uv4, o.uv4)
                && Util.equal(this.uv5, o.uv5)
                && this.tags.equals(o.tags)
                && Util.equal(this.pushOptout, o.pushOptout);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with absent fields adding
            // 0. For example, with unknown-bytes hash h0 and installed=5L, this step gives
            // h0*37+5, since Long.hashCode(5) is 5.
            result = result * 37 + (installed != null ? installed.hashCode() : 0);
            result = result * 37 + (referrer != null ? referrer.hashCode() : 0);
            result = result * 37 + (fq7 != null ? fq7.hashCode() : 0);
            result = result * 37 + (fq30 != null ? fq30.hashCode() : 0);
            result = result * 37 + pushes.hashCode();
            result = result * 37 + (sessionTotalCount != null ? sessionTotalCount.hashCode() : 0);
            result = result * 37 + (sessionTotalDuration != null ? sessionTotalDuration.hashCode() : 0);
            result = result * 37 + (sessionLastTime != null ? sessionLastTime.hashCode() : 0);
            result = result * 37 + (sessionStartTime != null ? sessionStartTime.hashCode() : 0);
            result = result * 37 + (sessionLastDuration != null ? sessionLastDuration.hashCode() : 0);
            result = result * 37 + (purchaseCurrency != null ? purchaseCurrency.hashCode() : 0);
            result = result * 37 + (purchaseTotalCount != null ? purchaseTotalCount.hashCode() : 0);
            result = result * 37 + (purchaseTotalPrice != null ? purchaseTotalPrice.hashCode() : 0);
            result = result * 37 + (purchaseLastTime != null ? purchaseLastTime.hashCode() : 0);
            result = result * 37 + (purchaseLastPrice != null ? purchaseLastPrice.hashCode() : 0);
            result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
            result = result * 37 + (idfaOptout != null ? idfaOptout.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userLevel != null ? userLevel.hashCode() : 0);
            result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
            result = result * 37 + (uv1 != null ? uv1.hashCode() : 0);
            result = result * 37 + (uv2 != null ? uv2.hashCode() : 0);
            result = result * 37 + (uv3 != null ? uv3.hashCode() : 0);
            result = result * 37 + (uv4 != null ? uv4.hashCode() : 0);
            result = result * 37 + (uv5 != null ? uv5.hashCode() : 0);
            result = result * 37 + tags.hashCode();
            result = result * 37 + (pushOptout != null ? pushOptout.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading comma and space; absent scalars and empty
        // lists are skipped.
        if (installed != null) builder.append(", installed=").append(installed);
        if (referrer != null) builder.append(", referrer=").append(referrer);
        if (fq7 != null) builder.append(", fq7=").append(fq7);
        if (fq30 != null) builder.append(", fq30=").append(fq30);
        if (!pushes.isEmpty()) builder.append(", pushes=").append(pushes);
        if (sessionTotalCount != null)
            builder.append(", sessionTotalCount=").append(sessionTotalCount);
        if (sessionTotalDuration != null)
            builder.append(", sessionTotalDuration=").append(sessionTotalDuration);
        if (sessionStartTime != null) builder.append(", sessionStartTime=").append(sessionStartTime);
        if (sessionLastTime != null) builder.append(", sessionLastTime=").append(sessionLastTime);
        if (sessionLastDuration != null)
            builder.append(", sessionLastDuration=").append(sessionLastDuration);
        if (purchaseCurrency != null)
            builder.append(", purchaseCurrency=").append(purchaseCurrency);
        if (purchaseTotalCount != null)
            builder.append(", purchaseTotalCount=").append(purchaseTotalCount);
        if (purchaseTotalPrice != null)
            builder.append(", purchaseTotalPrice=").append(purchaseTotalPrice);
        if (purchaseLastTime != null)
            builder.append(", purchaseLastTime=").append(purchaseLastTime);
        if (purchaseLastPrice != null)
            builder.append(", purchaseLastPrice=").append(purchaseLastPrice);
        if (idfa != null) builder.append(", idfa=").append(idfa);
        if (idfaOptout != null) builder.append(", idfaOptout=").append(idfaOptout);
        if (userId != null) builder.append(", userId=").append(userId);
        if (userLevel != null) builder.append(", userLevel=").append(userLevel);
        if (friendCount != null) builder.append(", friendCount=").append(friendCount);
        if (uv1 != null) builder.append(", uv1=").append(uv1);
        if (uv2 != null) builder.append(", uv2=").append(uv2);
        if (uv3 != null) builder.append(", uv3=").append(uv3);
        if (uv4 != null) builder.append(", uv4=").append(uv4);
        if (uv5 != null) builder.append(", uv5=").append(uv5);
        if (!tags.isEmpty()) builder.append(", tags=").append(tags);
        if (pushOptout != null) builder.append(", pushOptout=").append(pushOptout);
        // Swaps the first comma and space for the prefix. For example, only fq7=2 gives
        // "User{fq7=2}". With nothing present, replace clamps to the empty builder and gives
        // "User{}".
        return builder.replace(0, 2, "User{").append('}').toString();
    }

    /**
     * The codec for UserInfo; it sizes, writes and reads each field under the numbers noted on the
     * fields above.
     */
    public static final class UserInfoAdapter extends FieldCodec {
        public UserInfoAdapter() {
            super(3, UserInfo.class);
        }

        @Override
        public int encodedSize(Object value) {
            app.core.UserInfo v = (app.core.UserInfo) value;
            // Sums the tag-plus-value sizes of present fields only, so each null scalar
            // contributes 0; the two repeated codecs size the whole list.
            int size = (v.installed != null ? FieldCodec.INT64.encodedSize(1, v.installed) : 0)
                    + (v.referrer != null ? FieldCodec.STRING.encodedSize(2, v.referrer) : 0)
                    + (v.fq7 != null ? FieldCodec.INT32.encodedSize(13, v.fq7) : 0)
                    + (v.fq30 != null ? FieldCodec.INT32.encodedSize(14, v.fq30) : 0)
                    + Push.ADAPTER.repeated().encodedSize(15, v.pushes)
                    + (v.sessionTotalCount != null ? FieldCodec.INT32.encodedSize(16, v.sessionTotalCount) : 0)
                    + (v.sessionTotalDuration != null ? FieldCodec.INT64.encodedSize(17, v.sessionTotalDuration) : 0)
                    + (v.sessionLastTime != null ? FieldCodec.INT64.encodedSize(18, v.sessionLastTime) : 0)
                    + (v.sessionStartTime != null ? FieldCodec.INT64.encodedSize(27, v.sessionStartTime) : 0)
                    + (v.sessionLastDuration != null ? FieldCodec.INT64.encodedSize(19, v.sessionLastDuration) : 0)
                    + (v.purchaseCurrency != null ? FieldCodec.STRING.encodedSize(20, v.purchaseCurrency) : 0)
                    + (v.purchaseTotalCount != null ? FieldCodec.INT32.encodedSize(3, v.purchaseTotalCount) : 0)
                    + (v.purchaseTotalPrice != null ? FieldCodec.DOUBLE.encodedSize(21, v.purchaseTotalPrice) : 0)
                    + (v.purchaseLastTime != null ? FieldCodec.INT64.encodedSize(4, v.purchaseLastTime) : 0)
                    + (v.purchaseLastPrice != null ? FieldCodec.DOUBLE.encodedSize(22, v.purchaseLastPrice) : 0)
                    + (v.idfa != null ? FieldCodec.STRING.encodedSize(23, v.idfa) : 0)
                    + (v.idfaOptout != null ? FieldCodec.BOOL.encodedSize(24, v.idfaOptout) : 0)
                    + (v.userId != null ? FieldCodec.STRING.encodedSize(5, v.userId) : 0)
                    + (v.userLevel != null ? FieldCodec.INT32.encodedSize(6, v.userLevel) : 0)
                    + (v.friendCount != null ? FieldCodec.INT32.encodedSize(7, v.friendCount) : 0)
                    + (v.uv1 != null ? FieldCodec.STRING.encodedSize(8, v.uv1) : 0)
                    + (v.uv2 != null ? FieldCodec.STRING.encodedSize(9, v.uv2) : 0)
                    + (v.uv3 != null ? FieldCodec.STRING.encodedSize(10, v.uv3) : 0)
                    + (v.uv4 != null ? FieldCodec.STRING.encodedSize(11, v.uv4) : 0)
                    + (v.uv5 != null ? FieldCodec.STRING.encodedSize(12, v.uv5) : 0)
                    + FieldCodec.STRING.repeated().encodedSize(26, v.tags)
                    + (v.pushOptout != null ? FieldCodec.BOOL.encodedSize(25, v.pushOptout) : 0);
            // Encode writes the unknown bytes back verbatim, so their raw length is added as is.
            size += v.unknownFields().size();
            return size;
        }

        @Override
        public Object decode(CodedReader reader) throws IOException {
            // The lists exist before the loop so repeated fields can append on every occurrence.
            CopyOnWriteList pushes = Util.newList();
            CopyOnWriteList tags = Util.newList();
            // The token from beginMessage must be handed to endMessage once the tag loop ends.
            long pos = reader.beginMessage();
            // Scalars start null, so a field missing from the input stays absent in the result.
            Long installed = null;
            String referrer = null;
            Integer fq7 = null;
            Integer fq30 = null;
            Integer sessionTotalCount = null;
            Long sessionTotalDuration = null;
            Long sessionLastTime = null;
            Long sessionStartTime = null;
            Long sessionLastDuration = null;
            String purchaseCurrency = null;
            Integer purchaseTotalCount = null;
            Double purchaseTotalPrice = null;
            Long purchaseLastTime = null;
            Double purchaseLastPrice = null;
            String idfa = null;
            Boolean idfaOptout = null;
            String userId = null;
            Integer userLevel = null;
            Integer friendCount = null;
            String uv1 = null;
            String uv2 = null;
            String uv3 = null;
            String uv4 = null;
            String uv5 = null;
            Boolean pushOptout = null;
            Buffer unknownFieldsBuffer = null;
            CodedWriter unknownFieldsWriter = null;
            // Reads tags until nextTag returns -1. Fields may arrive in any order, and a singular
            // field seen twice keeps its last value because each read overwrites the local.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        installed = reader.readVarint64();
                        break;
                    case 2: {
                        // Strings are length-prefixed: the byte count is read first, then exactly
                        // that many bytes are decoded as UTF-8.
                        long byteCount = reader.readLength();
                        referrer = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 13:
                        fq7 = reader.readVarint32();
                        break;
                    case 14:
                        fq30 = reader.readVarint32();
                        break;
                    case 15:
                        // Each occurrence of field 15 decodes one nested Push and appends it.
                        pushes.add(Push.ADAPTER.decode(reader));
                        break;
                    case 16:
                        sessionTotalCount = reader.readVarint32();
                        break;
                    case 17:
                        sessionTotalDuration = reader.readVarint64();
                        break;
                    case 18:
                        sessionLastTime = reader.readVarint64();
                        break;
                    case 27:
                        sessionStartTime = reader.readVarint64();
                        break;
                    case 19:
                        sessionLastDuration = reader.readVarint64();
                        break;
                    case 20: {
                        long byteCount = reader.readLength();
                        purchaseCurrency = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 3:
                        purchaseTotalCount = reader.readVarint32();
                        break;
                    case 21:
                        // Doubles travel as raw 64-bit patterns that longBitsToDouble turns back
                        // into the exact value; for example, bits 0x3FF0000000000000 give 1.0.
                        purchaseTotalPrice = Double.longBitsToDouble(reader.readFixed64());
                        break;
                    case 4:
                        purchaseLastTime = reader.readVarint64();
                        break;
                    case 22:
                        purchaseLastPrice = Double.longBitsToDouble(reader.readFixed64());
                        break;
                    case 23: {
                        long byteCount = reader.readLength();
                        idfa = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 24:
                        // Bool fields are read through the shared BOOL codec and cast back from
                        // Object.
                        idfaOptout = (Boolean) FieldCodec.BOOL.decode(reader);
                        break;
                    case 5: {
                        long byteCount = reader.readLength();
                        userId = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 6:
                        userLevel = reader.readVarint32();
                        break;
                    case 7:
                        friendCount = reader.readVarint32();
                        break;
                    case 8: {
                        long byteCount = reader.readLength();
                        uv1 = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 9: {
                        long byteCount = reader.readLength();
                        uv2 = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 10: {
                        long byteCount = reader.readLength();
                        uv3 = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 11: {
                        long byteCount = reader.readLength();
                        uv4 = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 12: {
                        long byteCount = reader.readLength();
                        uv5 = reader.source.readUtf8(byteCount);
                        break;
                    }
                    case 26: {
                        long byteCount = reader.readLength();
                        // Each tags occurrence is one length-prefixed string, appended in arrival
                        // order.
                        tags.add(reader.source.readUtf8(byteCount));
                        break;
                    }
                    case 25:
                        pushOptout = (Boolean) FieldCodec.BOOL.decode(reader);
                        break;
                    default: {
                        // unrecognised fields are re-encoded and kept as unknown fields
                        int encoding = reader.fieldEncoding;
                        // The tag's wire encoding picks the codec that reads the value, so an
                        // unknown field of any wire type is consumed without knowing its meaning.
                        Object value = FieldEncoding.codecFor(encoding).decode(reader);
                        // The buffer and its writer are made only on the first unknown field; when
                        // there are none, the message gets ByteString.EMPTY.
                        if (unknownFieldsWriter == null) {
                            unknownFieldsBuffer = new Buffer();
                            unknownFieldsWriter = new CodedWriter(unknownFieldsBuffer);
                        }
                        try {
                            FieldEncoding.codecFor(encoding).encode(unknownFieldsWriter, tag, value);
                        } catch (IOException e) {
                            // Writes go to an in-memory buffer, so an IOException here is treated
                            // as impossible.
                            throw new AssertionError();
                        }
                        break;
                    }
                }
            }
            // Closes the message opened by beginMessage before the result is built.
            reader.endMessage(pos);
            // Arguments follow the constructor's order, with sessionLastDuration ahead of
            // sessionStartTime, and the unknown bytes are read from a clone of the buffer.
            return new app.core.UserInfo(
                    installed,
                    referrer,
                    fq7,
                    fq30,
                    pushes,
                    sessionTotalCount,
                    sessionTotalDuration,
                    sessionLastTime,
                    sessionLastDuration,
                    sessionStartTime,
                    purchaseCurrency,
                    purchaseTotalCount,
                    purchaseTotalPrice,
                    purchaseLastTime,
                    purchaseLastPrice,
                    idfa,
                    idfaOptout,
                    userId,
                    userLevel,
                    friendCount,
                    uv1,
                    uv2,
                    uv3,
                    uv4,
                    uv5,
                    tags,
                    pushOptout,
                    unknownFieldsBuffer != null ? new ByteString(unknownFieldsBuffer.clone().readByteArray()) : ByteString.EMPTY
            );
        }

        @Override
        public void encode(CodedWriter encoder, Object value) throws IOException {
            app.core.UserInfo v = (app.core.UserInfo) value;
            // Writes present fields in the same order encodedSize sums them, which is not
            // field-number order; decode accepts any order.
            if (v.installed != null) INT64.encode(encoder, 1, v.installed);
            if (v.referrer != null) STRING.encode(encoder, 2, v.referrer);
            if (v.fq7 != null) INT32.encode(encoder, 13, v.fq7);
            if (v.fq30 != null) INT32.encode(encoder, 14, v.fq30);
            // Repeated lists are passed without a presence check, and their codec handles the
            // entries.
            Push.ADAPTER.repeated().encode(encoder, 15, v.pushes);
            if (v.sessionTotalCount != null) INT32.encode(encoder, 16, v.sessionTotalCount);
            if (v.sessionTotalDuration != null) INT64.encode(encoder, 17, v.sessionTotalDuration);
            if (v.sessionLastTime != null) INT64.encode(encoder, 18, v.sessionLastTime);
            if (v.sessionStartTime != null) INT64.encode(encoder, 27, v.sessionStartTime);
            if (v.sessionLastDuration != null) INT64.encode(encoder, 19, v.sessionLastDuration);
            if (v.purchaseCurrency != null) STRING.encode(encoder, 20, v.purchaseCurrency);
            if (v.purchaseTotalCount != null) INT32.encode(encoder, 3, v.purchaseTotalCount);
            if (v.purchaseTotalPrice != null) DOUBLE.encode(encoder, 21, v.purchaseTotalPrice);
            if (v.purchaseLastTime != null) INT64.encode(encoder, 4, v.purchaseLastTime);
            if (v.purchaseLastPrice != null) DOUBLE.encode(encoder, 22, v.purchaseLastPrice);
            if (v.idfa != null) STRING.encode(encoder, 23, v.idfa);
            if (v.idfaOptout != null) BOOL.encode(encoder, 24, v.idfaOptout);
            if (v.userId != null) STRING.encode(encoder, 5, v.userId);
            if (v.userLevel != null) INT32.encode(encoder, 6, v.userLevel);
            if (v.friendCount != null) INT32.encode(encoder, 7, v.friendCount);
            if (v.uv1 != null) STRING.encode(encoder, 8, v.uv1);
            if (v.uv2 != null) STRING.encode(encoder, 9, v.uv2);
            if (v.uv3 != null) STRING.encode(encoder, 10, v.uv3);
            if (v.uv4 != null) STRING.encode(encoder, 11, v.uv4);
            if (v.uv5 != null) STRING.encode(encoder, 12, v.uv5);
            STRING.repeated().encode(encoder, 26, v.tags);
            if (v.pushOptout != null) BOOL.encode(encoder, 25, v.pushOptout);
            // Unknown bytes are appended raw after the known fields, so unrecognised data read by
            // decode is carried through a re-encode.
            encoder.sink.write(v.unknownFields());
        }
    }

    /**
     * A mutable holder for the same fields. Scalars start null, meaning absent, and the two final
     * lists are created once and filled in place.
     */
    public static final class Builder extends Message.Builder<app.core.UserInfo, UserInfo.Builder> {
        public Long installed;
        public String referrer;
        public Integer fq7;
        public Integer fq30;
        public final CopyOnWriteList pushes = Util.newList();
        public Integer sessionTotalCount;
        public Long sessionTotalDuration;
        public Long sessionLastTime;
        public Long sessionStartTime;
        public Long sessionLastDuration;
        public String purchaseCurrency;
        public Integer purchaseTotalCount;
        public Double purchaseTotalPrice;
        public Long purchaseLastTime;
        public Double purchaseLastPrice;
        public String idfa;
        public Boolean idfaOptout;
        public String userId;
        public Integer userLevel;
        public Integer friendCount;
        public String uv1;
        public String uv2;
        public String uv3;
        public String uv4;
        public String uv5;
        public final CopyOnWriteList tags = Util.newList();
        public Boolean pushOptout;
    }
}
