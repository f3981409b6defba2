/*
 * Process-wide static settings. init sets an app Context and storage path; there is a logging
 * level that defaults to 1, plus logging and verbose flags. A NetClient is built lazily with
 * 10-second connect, read and write timeouts unless setConfig supplied one first. getStorageDir
 * falls back to a directory under the app's files directory when no path was given.
 */
package media.player;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.NetClient;

public class AppConfig {

    private static int level = 1;
    private static boolean loggingEnabled;
    public static boolean verbose;
    private static Context context;
    private static NetClient config;
    private static String storageDir;

    public static Context getContext() {
        return context;
    }

    public static void setLevel(int level) {
        AppConfig.level = level;
    }

    public static void init(Context context, String storageDir) {
        AppConfig.context = context;
        AppConfig.storageDir = storageDir;
    }

    public static void setConfig(NetClient config) {
        AppConfig.config = config;
    }

    public static void setLoggingEnabled(boolean state) {
        loggingEnabled = state;
    }

    public static NetClient getConfig() {
        if (config == null) {
            NetClient.Builder builder = new NetClient.Builder("v_config");
            config = builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
        }
        return config;
    }

    public static int getLevel() {
        return level;
    }

    public static String getStorageDir() {
        // A null or empty path from init also triggers the fallback.
        if (TextUtils.isEmpty(storageDir)) {
            try {
                // Needs init to have set a Context first. Without one, getContext().getFilesDir()
                // throws, the catch leaves storageDir as it was, and that null or empty value is
                // returned.
                File dir = new File(getContext().getFilesDir(), "ttad_dir");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Cached, so later calls skip the directory check and creation.
                storageDir = dir.getAbsolutePath();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return storageDir;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
