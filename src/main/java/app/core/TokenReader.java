package app.core;

import java.util.concurrent.ExecutorService;

/** A reader of JSON tokens that Resolvers build their values from. */
public interface TokenReader {
    final class Defaults {
        /** The executor that readers hand background work to. */
        public static ExecutorService executor;

        private Defaults() {
        }
    }
}
