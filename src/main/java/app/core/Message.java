package app.core;

import java.io.Serializable;

public abstract class Message<M, B>
    implements Serializable {

  /**
   * Transient, so it is 0 again after deserialization.
   */
  public transient int hashCode = 0;

  /**
   * Contains the raw bytes of unknown fields. Never null.
   */
  public final transient ByteString unknownFields;

  public Message(FieldCodec<M> fc, ByteString unknownFields) {
    if (unknownFields == null)
      throw new NullPointerException("unknownFields == null");
    this.unknownFields = unknownFields;
  }

  /** Returns the raw bytes of unknown fields. Never null. */
  public final ByteString unknownFields() {
    // The field is transient and reads null after deserialization, hence the EMPTY fallback.
    return unknownFields != null ? unknownFields : ByteString.EMPTY;
  }

  public static abstract class Builder<T, B> {
    public Buffer unknownBuffer;

    /**
     * Returns a copy of the buffered unknown fields, or {@code EMPTY} if
     * nothing was buffered.
     */
    public final ByteString buildUnknownFields() {
      // Reads from a clone, so the builder's buffer is left intact for later calls.
      return unknownBuffer != null ? new ByteString(unknownBuffer.clone().readByteArray()) : ByteString.EMPTY;
    }
  }
}
