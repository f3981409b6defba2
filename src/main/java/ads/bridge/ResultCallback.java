/*
 * Generic callback that delivers one result value of type T.
 */
package ads.bridge;

public interface ResultCallback<T> {
    void onResult(T value);
}
