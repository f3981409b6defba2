/*
 * Loads an image from a URL into one of two results: a decoded Bitmap, or the raw bytes with their
 * parsed ReadState when the header parse reports status 0. The mm_external_cache_enabled flag
 * picks the cache. When it is off, load checks the shared in-memory cache. When it is on, load
 * uses a disk entry whose stored expiry has not passed. Otherwise load downloads the image, reads
 * the max-age from Cache-Control and passes the bytes to bufferStream. bufferStream sets bitmap or
 * rawData and decoder, and load reads those fields to decide whether it succeeded and what to
 * cache. streamFactory builds loaders from a TokenReader holding either a bare URL string or an
 * object with a url field.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class BitmapLoader {
	public Bitmap bitmap;
	public ReadState decoder;
	public byte[] rawData;
	public final URL url;

	/**
	 * Shared by every loader and keyed by URL; load reads and writes it only when the
	 * external-cache flag is off.
	 */
	public static final Map2<URL, Bitmap> bitmapCache;

	/**
	 * Builds a BitmapLoader through the TokenReader constructor, so a parser can produce loaders
	 * from string or object values.
	 */
	public static final Resolver streamFactory;

	static {
		final LruBitmapCache<URL, Bitmap> lruCache = new LruBitmapCache<>();
		final Map2<URL, Bitmap> cache = lruCache;
		// wrap the cache unless it is already thread-safe
		bitmapCache = !(cache instanceof ConcurrentMap2) ? new SynchronizedMap2<>(lruCache) : cache;
		streamFactory = new Resolver() {
			@Override
			public final Object resolve(TokenReader reader)
				throws MalformedURLException, ParseError {
				return new BitmapLoader(reader);
			}
		};
	}

	public BitmapLoader(URL url) {
		this.url = url;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Reads the whole stream into memory in 4096-byte chunks, then uses the header parse to choose
	 * between keeping the raw bytes and decoding a Bitmap. Returns a ByteArrayInputStream over the
	 * same bytes, rewound to the start, so load can hand it to the disk cache writer.
	 */
	public final ByteArrayInputStream bufferStream(InputStream inputStream) throws IOException {
		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final byte[] bytes = new byte[4096];

		for (int i; (i = inputStream.read(bytes)) != -1;) {
			byteStream.write(bytes, 0, i);
		}
		byteStream.close();

		final byte[] data = byteStream.toByteArray();
		final ByteArrayInputStream tempStream = new ByteArrayInputStream(data);

		// The parser is reset before use: block is zeroed, header is replaced, blockSize is set to
		// 0 and data becomes a read-only view starting at position 0.
		final GifHeaderParser gifDecoder = new GifHeaderParser();
		if (data != null) {
			final ByteBuffer buffer = ByteBuffer.wrap(data);
			gifDecoder.data = null;
			Arrays.fill(gifDecoder.block, (byte) 0);
			gifDecoder.header = new ReadState();
			gifDecoder.blockSize = 0;
			gifDecoder.data = buffer.asReadOnlyBuffer();
			((Buffer) gifDecoder.data).position(0);
			// The parser reads multi-byte header fields in little-endian order.
			gifDecoder.data.order(ByteOrder.LITTLE_ENDIAN);
		} else {
			gifDecoder.data = null;
			gifDecoder.header.status = 2;
		}
		// When the header parse leaves status at 0 (a GIF), the raw bytes and header are kept and
		// no bitmap is decoded.
		final ReadState state = gifDecoder.parseHeader2();

		if (state.status == 0) {
			rawData = data;
			decoder = state;
		} else {
			Bitmap tempBitmap = null;

			try {
				// Makes up to 10 decode attempts. Each OutOfMemoryError before the tenth runs
				// System.gc() and retries; the tenth is rethrown to the outer catch, leaving
				// tempBitmap null. Example: if attempts 1 and 2 fail and attempt 3 succeeds, the
				// bitmap comes after two gc calls.
				for (int i = 1; i <= 10; i++) {
					try {
						// BitmapFactory gets the stream wrapped in a MarkableStream unless it
						// already is one.
						if ((Object) tempStream instanceof MarkableStream) {
							tempBitmap = BitmapFactory.decodeStream(tempStream);
						} else {
							tempBitmap = BitmapFactory.decodeStream(new MarkableStream(tempStream));
						}
						break;
					} catch (OutOfMemoryError e) {
						if (i < 10) {
							System.gc();
						} else {
							throw e;
						}
					}
				}
			} catch (OutOfMemoryError e) {
				// give up on the image after the last attempt
			} finally {
				tempStream.close();
			}

			// Null when every attempt ran out of memory or decodeStream returned null; load then
			// treats the data as unusable.
			bitmap = tempBitmap;

			// Rewinds so the returned stream yields every byte again; close on a
			// ByteArrayInputStream has no effect, so reset still works.
			tempStream.reset();
		}
		return tempStream;
	}

	/**
	 * Returns early on a memory-cache hit or a usable disk file, and otherwise downloads. Network
	 * I/O errors propagate to the caller.
	 */
	public final void load() throws IOException {

		final ConfigStore configStore = ConfigStore.INSTANCE;

		// True means disk cache only, with the memory cache skipped; false means memory cache
		// only.
		boolean shouldCache = configStore.config.getFlag("mm_external_cache_enabled");

		if(!shouldCache) {
			// check memory cache!
			bitmap = bitmapCache.get(url);
			if(bitmap != null) return; // found!
		}

		InputStream inputStream = null;
		File file;
		// Stays 0 unless the response has a parsable max-age, and 0 keeps the response off disk.
		long maxAge = 0L;

		if(shouldCache) {
			// look up a disk cache entry that has not expired yet
			final DiskCache diskCache = DiskCache.INSTANCE;
			file = null;
			if (diskCache.context != null) {
				// Locking the shared DiskCache stops two loaders from interleaving directory
				// setup, lookup and expiry cleanup.
				synchronized (diskCache) {
					final String key = diskCache.keyFor(url);
					File cacheDir = diskCache.cacheDir;
					if (cacheDir == null) {
						cacheDir = new File(diskCache.context.getCacheDir(), "tapjoy_mm_cache");
						diskCache.cacheDir = cacheDir;
					}
					// Anything at the cache path that is not a directory is deleted so mkdirs can
					// create the directory.
					if (!cacheDir.isDirectory()) {
						cacheDir.delete();
					}
					if (!cacheDir.exists()) {
						cacheDir.mkdirs();
					}
					final File cached = new File(cacheDir, key);
					if (cached.exists()) {
						final long now = Clock.now();
						final long expiry = diskCache.expiryPrefs.getLong(key, 0L);
						// A file counts as fresh while its stored expiry is at or after now. A
						// missing expiry reads as 0, so such a file is deleted and the preferences
						// are left alone.
						if (expiry >= now) {
							file = cached;
						} else {
							if (expiry != 0L) {
								diskCache.expiryPrefs.edit().remove(key).commit();
								diskCache.dataPrefs.edit().remove(key).commit();
							}
							cached.delete();
						}
					}
				}
			}
			if(file != null) {
				// read local file
				inputStream = null;
				try {
					inputStream = new FileInputStream(file);
					bufferStream(inputStream);
				} catch(IOException e) {
					// fallback to reading from the internets.
				} finally {
					IoUtil.close(inputStream);
				}
				// bufferStream sets one of these on success; an IOException leaves both unset, so
				// the file is deleted and the image is downloaded.
				if(bitmap != null || rawData != null) {
					// success!  do we need to save this to memory cache?
					if(!shouldCache && bitmap != null) {
						bitmapCache.put(url, bitmap);
					}
					return;
				}
				// apparently this file is corrupt.  Delete it.
				file.delete();
			}
		}

		// read from network.
		URLConnection connection = url.openConnection();

		String cacheControl = connection.getHeaderField("Cache-Control");
		if(!TextUtils.isEmpty(cacheControl)) {
			// Example: "public, max-age=7200" splits into "public" and " max-age=7200", and the
			// trimmed second part sets maxAge to 7200. Only the first max-age directive counts; a
			// malformed one ends the scan and maxAge stays 0.
			String[] directives = cacheControl.split(",");
			for(int i=0; i<directives.length; i++) {
				String directive = directives[i].trim();
				if (directive.startsWith("max-age=")) {
					try {
						maxAge = Long.parseLong(directive.substring(8));
						break;
					} catch (NumberFormatException e) {
						// invalid max-age
						break;
					}
				}
			}
		}

		inputStream = connection.getInputStream();
		ByteArrayInputStream inputStream2;
		// The network stream is closed even if buffering throws; the in-memory copy is what gets
		// cached.
		try {
			inputStream2 = bufferStream(inputStream);
		} finally {
			IoUtil.close(inputStream);
		}

		final DiskCache diskCache = DiskCache.INSTANCE;
		// only responses that stay valid for at least an hour are written to disk
		if (maxAge >= 3600L && shouldCache && (bitmap != null || rawData != null)) {
			if (diskCache.context != null) {
				// The write runs on the disk cache's executor, so load does not wait for it; the
				// task gets the rewound in-memory stream and maxAge.
				diskCache.executor.submit(new CacheWriteTask(diskCache, url, inputStream2, maxAge));
			}
		}

		// Only decoded bitmaps go into memory; raw header-parsed data is never stored there.
		if(!shouldCache && bitmap != null) {
			bitmapCache.put(url, bitmap);
		}
	}

	/**
	 * A string token becomes the URL directly. An object token takes its URL from the url field
	 * and skips all other fields; if url repeats, the last one wins, and if it is absent, url
	 * stays null.
	 */
	public BitmapLoader(TokenReader bitmapToken) throws MalformedURLException, ParseError {
		if (bitmapToken.isString()) {
			url = bitmapToken.nextUrl(); // converts a string to a URL
		} else {
			final JsonTokenReader jsonReader = (JsonTokenReader)bitmapToken;
			URL parsedUrl = null;
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String fieldName = jsonReader.nextName();
				if ("url".equals(fieldName)) {
					parsedUrl = bitmapToken.nextUrl();
				} else {
					jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
			url = parsedUrl;
		}
	}
}
