/*
 * Declares only a string check and a URL read; Defaults keeps one static executor, which stays
 * null until code outside sets it.
 */
package app.core;

import java.util.concurrent.ExecutorService;

/** A reader of JSON tokens that Resolvers build their values from. */
public interface TokenReader {
    boolean isString();

    /** Reads a string as a URL, resolved against the reader's BASE_URI attribute when it has one. */
    java.net.URL nextUrl() throws java.net.MalformedURLException;

    final class Defaults {
        /** The executor that readers hand background work to. */
        public static ExecutorService executor;

        private Defaults() {
        }
    }
}
