/*
 * Implementers map each constant to the number written in place of its name.
 */
package app.core;

/** An enum whose constants have a protobuf wire number. */
public interface WireEnum {
    int getValue();
}
