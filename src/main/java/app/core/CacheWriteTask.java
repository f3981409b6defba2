/*
 * Copies the image bytes into a file named by the cache's key for the URL. It then records the
 * expiry time and the URL under that key in the cache's two preference stores. Locking on the
 * cache keeps this from overlapping other writers that lock it too.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/** Writes a loaded image to the disk cache, to be kept for maxAge seconds. */
public final class CacheWriteTask implements Runnable {
    public final DiskCache cache;
    public final URL url;
    public final ByteArrayInputStream data;
    public final long maxAge;

    public CacheWriteTask(DiskCache cache, URL url, ByteArrayInputStream data, long maxAge) {
        this.cache = cache;
        this.url = url;
        this.data = data;
        this.maxAge = maxAge;
    }

    @Override
    public void run() {
        synchronized (cache) {
            String key = cache.keyFor(url);
            File file = new File(cache.cacheDir, key);
            // Creates the directory on every write, so a deleted cache directory does not make
            // writes fail.
            cache.cacheDir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = data.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                // A failed write deletes the partial file and skips both preference entries.
                file.delete();
                return;
            }
            // maxAge in seconds is multiplied by 1000 before being added to Clock.now(); maxAge
            // 3600 adds 3,600,000.
            cache.expiryPrefs.edit().putLong(key, Clock.now() + maxAge * 1000L).commit();
            cache.dataPrefs.edit().putString(key, url.toString()).commit();
        }
    }
}
