/*
 * Reads and writes one string under a fixed key in shared preferences; writes use apply, and
 * reading an unset key gives null.
 */
package app.core;

import android.content.SharedPreferences;

public final class StringPreference extends PreferenceEntry<String>
{
    public StringPreference(final SharedPreferences sharedPreferences, final String s) {
        super(sharedPreferences, s);
    }
    
    public final void setValue(final String s) {
        this.preferences.edit().putString(super.key, s).apply();
    }
    
    public final String getValue() {
        return this.preferences.getString(super.key, null);
    }
}
