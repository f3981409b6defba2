/*
 * Holds one shared placement configuration and keeps a copy of it as JSON in shared preferences.
 * init loads the stored JSON once, putting its "final" map into placementConfig and its "default"
 * map into cacheConfig. setConfigurations applies a new map the same way and writes it back, or
 * clears both sections and the stored copy when given null. setConfigurations reads the context
 * that init stores, so init must have run with a non-null context first.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigStore
{
    public static final ConfigStore INSTANCE;
    public final PlacementConfig config;
    public Context context;
    
    static {
        INSTANCE = new ConfigStore();
    }
    
    public ConfigStore() {
        this.config = new PlacementConfig();
    }
    
    public static PlacementConfig getConfig() {
        return ConfigStore.INSTANCE.config;
    }
    
    public final synchronized void init(final Context context) {
        // Only the first call with a non-null context loads anything; later calls and null
        // contexts are ignored.
        if (context != null && this.context == null) {
            this.context = context;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("tjcPrefrences", 0);
            final String string = this.context.getSharedPreferences("tjcPrefrences", 0).getString("configurations", null);
            if (string != null) {
                try {
                    final JsonTokenReader reader = JsonReaders.fromString(string);
                    final LinkedHashMap map;
                    try {
                        // The reader is closed in finally, so it is released even when parsing
                        // fails.
                        map = reader.readMap();
                    }
                    finally {
                        reader.close();
                    }
                    final PlacementConfig config = this.config;
                    // A section that is not a map throws here and ends in the catch below, which
                    // deletes the stored copy.
                    final Map finalConfig = (Map)map.get("final");
                    final Map defaultConfig = (Map)map.get("default");
                    config.placementConfig.values = finalConfig;
                    config.cacheConfig.values = defaultConfig;
                    config.setChanged();
                }
                catch (Exception ex) {
                    // A stored configuration that can't be read is discarded
                    sharedPreferences.edit().remove("configurations").apply();
                }
            }
        }
    }
    
    public final void setConfigurations(final Object o) {
        // A value that is neither a map nor null is ignored, and neither memory nor storage
        // changes.
        if (!(o instanceof Map)) {
            if (o == null) {
                final PlacementConfig config = this.config;
                config.placementConfig.values = null;
                config.cacheConfig.values = null;
                config.setChanged();
                this.context.getSharedPreferences("tjcPrefrences", 0).edit().remove("configurations").apply();
            }
            return;
        }
        try {
            final PlacementConfig config2 = this.config;
            final Map m = (Map)o;
            Map finalConfig;
            Map defaultConfig;
            if (m != null) {
                finalConfig = (Map)m.get("final");
                defaultConfig = (Map)m.get("default");
            }
            else {
                defaultConfig = null;
                finalConfig = null;
            }
            // The in-memory sections are replaced before serializing. If writing then fails, the
            // outer catch swallows it, and memory holds the new values while the stored copy keeps
            // the old ones.
            config2.placementConfig.values = finalConfig;
            config2.cacheConfig.values = defaultConfig;
            config2.setChanged();
            final StringWriter sw = new StringWriter();
            final JsonObjectWriter writer = new JsonObjectWriter(sw);
            try {
                if (false) {
                    throw (IOException) null;
                }
                writer.writeValue(o);
            }
            catch (IOException ex) {
                ExceptionUtils.propagate(ex);
                throw null;
            }
            final String string;
            try {
                writer.out.flush();
                string = sw.toString();
            }
            catch (IOException ex2) {
                ExceptionUtils.propagate(ex2);
                throw null;
            }
            this.context.getSharedPreferences("tjcPrefrences", 0).edit().putString("configurations", string).apply();
        }
        catch (Exception ex3) {}
    }
}
