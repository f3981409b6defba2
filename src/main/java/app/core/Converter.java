package app.core;

/** Turns a value read from a response into the type a caller wants; ResponseParser holds one. */
public interface Converter {
}
