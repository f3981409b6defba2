/*
 * Device and app details held as one immutable message, with conversion to and from a tagged
 * binary form. Each nullable field has a fixed tag from 1 to 18 and is written only when it is
 * non-null, so null means absent. ProtoAdapter_Info works out sizes, writes fields in tag order
 * and reads them back. It keeps tags it does not know as unknownFields, so they survive a decode
 * and re-encode unchanged. Builder collects values in public mutable fields and passes them to the
 * constructor together with its unknown fields. equals and hashCode compare and hash every field
 * plus unknownFields.
 */
package app.core;

import java.io.IOException;

public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
  /**
   * The single codec, passed to Message by every instance and used for all encoding and decoding
   * of this type.
   */
  public static final ProtoAdapter_Info ADAPTER = new ProtoAdapter_Info();

  /**
   * Tag 1, a length-prefixed UTF-8 string; null means it is omitted when encoding.
   */
  public final String mac;

  /**
   * Tag 2, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String deviceId;

  /**
   * Tag 3, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String deviceMaker;

  /**
   * Tag 4, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String deviceModel;

  /**
   * Tag 5, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String osName;

  /**
   * Tag 6, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String osVersion;

  /**
   * Tag 7, an int32 read as a varint; a boxed Integer so that absent can be told apart from 0.
   */
  public final Integer displayDensity;

  /**
   * Tag 8, an int32 varint; null means absent, not zero.
   */
  public final Integer displayWidth;

  /**
   * Tag 9, an int32 varint; null means absent, not zero.
   */
  public final Integer displayHeight;

  /**
   * Tag 10, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String locale;

  /**
   * Tag 11, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String timezone;

  /**
   * Tag 12, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String pkgId;

  /**
   * Tag 13, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String pkgSign;

  /**
   * Tag 14, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String sdk;

  /**
   * Tag 15, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String countrySim;

  /**
   * Tag 16, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String countryNet;

  /**
   * Tag 17, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String imei;

  /**
   * Tag 18, a length-prefixed UTF-8 string; omitted when null.
   */
  public final String androidId;

  /**
   * Stores each value as given, with null meaning absent. unknownFields holds the bytes of
   * unrecognized tags and goes to Message along with ADAPTER, so encode can write them back.
   */
  public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel, String osName, String osVersion, Integer displayDensity, Integer displayWidth, Integer displayHeight, String locale, String timezone, String pkgId, String pkgSign, String sdk, String countrySim, String countryNet, String imei, String androidId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mac = mac;
    this.deviceId = deviceId;
    this.deviceMaker = deviceMaker;
    this.deviceModel = deviceModel;
    this.osName = osName;
    this.osVersion = osVersion;
    this.displayDensity = displayDensity;
    this.displayWidth = displayWidth;
    this.displayHeight = displayHeight;
    this.locale = locale;
    this.timezone = timezone;
    this.pkgId = pkgId;
    this.pkgSign = pkgSign;
    this.sdk = sdk;
    this.countrySim = countrySim;
    this.countryNet = countryNet;
    this.imei = imei;
    this.androidId = androidId;
  }

  /**
   * Compares every field with Util.equal, which handles nulls, and also compares unknownFields.
   * Two messages that differ only in unrecognized tags are therefore unequal.
   */
  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceInfo)) return false;
    DeviceInfo o = (DeviceInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Util.equal(mac, o.mac)
        && Util.equal(deviceId, o.deviceId)
        && Util.equal(deviceMaker, o.deviceMaker)
        && Util.equal(deviceModel, o.deviceModel)
        && Util.equal(osName, o.osName)
        && Util.equal(osVersion, o.osVersion)
        && Util.equal(displayDensity, o.displayDensity)
        && Util.equal(displayWidth, o.displayWidth)
        && Util.equal(displayHeight, o.displayHeight)
        && Util.equal(locale, o.locale)
        && Util.equal(timezone, o.timezone)
        && Util.equal(pkgId, o.pkgId)
        && Util.equal(pkgSign, o.pkgSign)
        && Util.equal(sdk, o.sdk)
        && Util.equal(countrySim, o.countrySim)
        && Util.equal(countryNet, o.countryNet)
        && Util.equal(imei, o.imei)
        && Util.equal(androidId, o.androidId);
  }

  @Override
  public final int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0. Example:
      // with all fields null, the result is the unknownFields hash times 37 to the 18th power,
      // wrapping on int overflow.
      result = result * 37 + (mac != null ? mac.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (deviceMaker != null ? deviceMaker.hashCode() : 0);
      result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
      result = result * 37 + (osName != null ? osName.hashCode() : 0);
      result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
      result = result * 37 + (displayDensity != null ? displayDensity.hashCode() : 0);
      result = result * 37 + (displayWidth != null ? displayWidth.hashCode() : 0);
      result = result * 37 + (displayHeight != null ? displayHeight.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
      result = result * 37 + (pkgId != null ? pkgId.hashCode() : 0);
      result = result * 37 + (pkgSign != null ? pkgSign.hashCode() : 0);
      result = result * 37 + (sdk != null ? sdk.hashCode() : 0);
      result = result * 37 + (countrySim != null ? countrySim.hashCode() : 0);
      result = result * 37 + (countryNet != null ? countryNet.hashCode() : 0);
      result = result * 37 + (imei != null ? imei.hashCode() : 0);
      result = result * 37 + (androidId != null ? androidId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ". Some labels are shortened (osVer, displayD,
    // displayW, displayH) and differ from the field names.
    if (mac != null) builder.append(", mac=").append(mac);
    if (deviceId != null) builder.append(", deviceId=").append(deviceId);
    if (deviceMaker != null) builder.append(", deviceMaker=").append(deviceMaker);
    if (deviceModel != null) builder.append(", deviceModel=").append(deviceModel);
    if (osName != null) builder.append(", osName=").append(osName);
    if (osVersion != null) builder.append(", osVer=").append(osVersion);
    if (displayDensity != null) builder.append(", displayD=").append(displayDensity);
    if (displayWidth != null) builder.append(", displayW=").append(displayWidth);
    if (displayHeight != null) builder.append(", displayH=").append(displayHeight);
    if (locale != null) builder.append(", locale=").append(locale);
    if (timezone != null) builder.append(", timezone=").append(timezone);
    if (pkgId != null) builder.append(", pkgId=").append(pkgId);
    if (pkgSign != null) builder.append(", pkgSign=").append(pkgSign);
    if (sdk != null) builder.append(", sdk=").append(sdk);
    if (countrySim != null) builder.append(", countrySim=").append(countrySim);
    if (countryNet != null) builder.append(", countryNet=").append(countryNet);
    if (imei != null) builder.append(", imei=").append(imei);
    if (androidId != null) builder.append(", androidId=").append(androidId);
    // Replacing the first two characters turns the leading ", " into "Info{". Example: mac "a" and
    // sdk "b" give "Info{mac=a, sdk=b}". With every field null the builder is empty, and the
    // replace gives "Info{}".
    return builder.replace(0, 2, "Info{").append('}').toString();
  }

  /**
   * Mutable counterpart for building a message: set the public fields, then call build(). Fields
   * left unset stay null and are encoded as absent.
   */
  public static final class Builder extends Message.Builder<DeviceInfo, Builder> {
    public String mac;

    public String deviceId;

    public String deviceMaker;

    public String deviceModel;

    public String osName;

    public String osVersion;

    public Integer displayDensity;

    public Integer displayWidth;

    public Integer displayHeight;

    public String locale;

    public String timezone;

    public String pkgId;

    public String pkgSign;

    public String sdk;

    public String countrySim;

    public String countryNet;

    public String imei;

    public String androidId;

    public Builder() {
    }

    public DeviceInfo build() {
      // Unknown fields come from buildUnknownFields in Message.Builder and are kept in the built
      // message.
      return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVersion, displayDensity, displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdk, countrySim, countryNet, imei, androidId, buildUnknownFields());
    }

  }

  public static final class ProtoAdapter_Info extends FieldCodec {
    public ProtoAdapter_Info() {
      super(3, DeviceInfo.class);
    }

    @Override
    public final int encodedSize(Object o) {
      DeviceInfo value = (DeviceInfo) o;
      // Adds up the tagged size of each non-null field plus the raw length of unknownFields. The
      // total must match exactly what encode writes, so the two methods have to change together.
      return (value.mac != null ? STRING.encodedSize(1, value.mac) : 0)
          + (value.deviceId != null ? STRING.encodedSize(2, value.deviceId) : 0)
          + (value.deviceMaker != null ? STRING.encodedSize(3, value.deviceMaker) : 0)
          + (value.deviceModel != null ? STRING.encodedSize(4, value.deviceModel) : 0)
          + (value.osName != null ? STRING.encodedSize(5, value.osName) : 0)
          + (value.osVersion != null ? STRING.encodedSize(6, value.osVersion) : 0)
          + (value.displayDensity != null ? INT32.encodedSize(7, value.displayDensity) : 0)
          + (value.displayWidth != null ? INT32.encodedSize(8, value.displayWidth) : 0)
          + (value.displayHeight != null ? INT32.encodedSize(9, value.displayHeight) : 0)
          + (value.locale != null ? STRING.encodedSize(10, value.locale) : 0)
          + (value.timezone != null ? STRING.encodedSize(11, value.timezone) : 0)
          + (value.pkgId != null ? STRING.encodedSize(12, value.pkgId) : 0)
          + (value.pkgSign != null ? STRING.encodedSize(13, value.pkgSign) : 0)
          + (value.sdk != null ? STRING.encodedSize(14, value.sdk) : 0)
          + (value.countrySim != null ? STRING.encodedSize(15, value.countrySim) : 0)
          + (value.countryNet != null ? STRING.encodedSize(16, value.countryNet) : 0)
          + (value.imei != null ? STRING.encodedSize(17, value.imei) : 0)
          + (value.androidId != null ? STRING.encodedSize(18, value.androidId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(CodedWriter writer, Object o) throws IOException {
      DeviceInfo value = (DeviceInfo) o;
      // Writes present fields in ascending tag order, then appends the stored unknown-field bytes
      // unchanged.
      if (value.mac != null) STRING.encode(writer, 1, value.mac);
      if (value.deviceId != null) STRING.encode(writer, 2, value.deviceId);
      if (value.deviceMaker != null) STRING.encode(writer, 3, value.deviceMaker);
      if (value.deviceModel != null) STRING.encode(writer, 4, value.deviceModel);
      if (value.osName != null) STRING.encode(writer, 5, value.osName);
      if (value.osVersion != null) STRING.encode(writer, 6, value.osVersion);
      if (value.displayDensity != null) INT32.encode(writer, 7, value.displayDensity);
      if (value.displayWidth != null) INT32.encode(writer, 8, value.displayWidth);
      if (value.displayHeight != null) INT32.encode(writer, 9, value.displayHeight);
      if (value.locale != null) STRING.encode(writer, 10, value.locale);
      if (value.timezone != null) STRING.encode(writer, 11, value.timezone);
      if (value.pkgId != null) STRING.encode(writer, 12, value.pkgId);
      if (value.pkgSign != null) STRING.encode(writer, 13, value.pkgSign);
      if (value.sdk != null) STRING.encode(writer, 14, value.sdk);
      if (value.countrySim != null) STRING.encode(writer, 15, value.countrySim);
      if (value.countryNet != null) STRING.encode(writer, 16, value.countryNet);
      if (value.imei != null) STRING.encode(writer, 17, value.imei);
      if (value.androidId != null) STRING.encode(writer, 18, value.androidId);
      writer.sink.write(value.unknownFields());
    }

    @Override
    public final Object decode(CodedReader reader) throws IOException {
      // The token from beginMessage must be handed back to endMessage once all tags are read.
      long token = reader.beginMessage();
      String mac = null;
      String deviceId = null;
      String deviceMaker = null;
      String deviceModel = null;
      String osName = null;
      String osVersion = null;
      Integer displayDensity = null;
      Integer displayWidth = null;
      Integer displayHeight = null;
      String locale = null;
      String timezone = null;
      String pkgId = null;
      String pkgSign = null;
      String sdk = null;
      String countrySim = null;
      String countryNet = null;
      String imei = null;
      String androidId = null;
      Buffer buffer = null;
      CodedWriter writer = null;
      // Reads tags until nextTag returns -1. A repeated tag overwrites the earlier value, so the
      // last one wins.
      for (int i; (i = reader.nextTag()) != -1;) {
        switch (i) {
          case 1: {
            long length = reader.readLength();
            mac = reader.source.readUtf8(length);
            break;
          }
          case 2: {
            long length = reader.readLength();
            deviceId = reader.source.readUtf8(length);
            break;
          }
          case 3: {
            long length = reader.readLength();
            deviceMaker = reader.source.readUtf8(length);
            break;
          }
          case 4: {
            long length = reader.readLength();
            deviceModel = reader.source.readUtf8(length);
            break;
          }
          case 5: {
            long length = reader.readLength();
            osName = reader.source.readUtf8(length);
            break;
          }
          case 6: {
            long length = reader.readLength();
            osVersion = reader.source.readUtf8(length);
            break;
          }
          // Integer tags read a varint directly and have no length prefix.
          case 7:
            displayDensity = reader.readVarint32();
            break;
          case 8:
            displayWidth = reader.readVarint32();
            break;
          case 9:
            displayHeight = reader.readVarint32();
            break;
          case 10: {
            long length = reader.readLength();
            locale = reader.source.readUtf8(length);
            break;
          }
          case 11: {
            long length = reader.readLength();
            timezone = reader.source.readUtf8(length);
            break;
          }
          case 12: {
            long length = reader.readLength();
            pkgId = reader.source.readUtf8(length);
            break;
          }
          case 13: {
            long length = reader.readLength();
            pkgSign = reader.source.readUtf8(length);
            break;
          }
          case 14: {
            long length = reader.readLength();
            sdk = reader.source.readUtf8(length);
            break;
          }
          case 15: {
            long length = reader.readLength();
            countrySim = reader.source.readUtf8(length);
            break;
          }
          case 16: {
            long length = reader.readLength();
            countryNet = reader.source.readUtf8(length);
            break;
          }
          case 17: {
            long length = reader.readLength();
            imei = reader.source.readUtf8(length);
            break;
          }
          case 18: {
            long length = reader.readLength();
            androidId = reader.source.readUtf8(length);
            break;
          }
          default: {
            // unknown fields are kept so they can be written back unchanged
            int type = reader.fieldEncoding;
            // The value is decoded with the codec for its wire encoding and then re-encoded under
            // the same tag. The buffer and writer are created only on the first unknown tag.
            Object value = FieldEncoding.codecFor(type).decode(reader);
            if (buffer == null) {
              buffer = new Buffer();
              writer = new CodedWriter(buffer);
            }
            try {
              FieldEncoding.codecFor(type).encode(writer, i, value);
            } catch (IOException e) {
              // An IOException from this write is turned into an AssertionError instead of being
              // thrown from decode.
              throw new AssertionError();
            }
            break;
          }
        }
      }
      reader.endMessage(token);
      ByteString unknownFields;
      if (buffer != null) {
        // Copies the collected unknown bytes; when there are none, the shared EMPTY value is used.
        unknownFields = new ByteString(buffer.clone().readByteArray());
      } else {
        unknownFields = ByteString.EMPTY;
      }
      return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVersion, displayDensity, displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdk, countrySim, countryNet, imei, androidId, unknownFields);
    }
  }
}
