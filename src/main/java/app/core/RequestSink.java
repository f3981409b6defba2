/*
 * Declares subscribing to and requesting resources by name, key and URL, with results delivered
 * through a ResultCallback.
 */
package app.core;

public interface RequestSink {
    void unsubscribe(String name);
    void subscribe(String name, ResultCallback callback);
    void request(String key, String url, ResultCallback callback);
    void cancel(String url);
}
