package app.core;

import java.net.MalformedURLException;

/**
 * Builds a value from the reader's tokens; failures surface as MalformedURLException or
 * ParseError.
 */
public interface Resolver<T> {
  T resolve(TokenReader reader) throws MalformedURLException, ParseError;
}
