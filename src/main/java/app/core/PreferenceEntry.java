/*
 * Binds one SharedPreferences key to its store; clear removes that key through an asynchronous
 * apply rather than a blocking commit.
 */
package app.core;

import android.content.SharedPreferences;

public abstract class PreferenceEntry<T> {
    public final SharedPreferences preferences;
    public final String key;

    public PreferenceEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public final void clear() {
        preferences.edit().remove(key).apply();
    }
}
