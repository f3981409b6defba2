/*
 * Presents a SizedQueue source plus an in-memory pending list as one queue of count items. The
 * first source.size() positions come from the source and the rest from pending. Reads copy source
 * items into headCache so repeats skip the source. Removals drop from headCache and the source
 * together to keep them aligned. headFull means headCache holds every remaining source item, so
 * positions past it fall into pending. flush appends pending to the source, and to headCache when
 * headFull, so that state stays true.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Queue that keeps added items in memory until flushed to the
 * underlying queue, and caches items read from the underlying queue.
 * 
 * @param <E> Type of the items
 */
public final class BufferedQueue<E> extends AbstractBuffer<E> implements Flushable, Closeable {
  /**
   * Wrap an existing queue
   */
  public static BufferedQueue wrap(ListQueue queue) {
    return new BufferedQueue<>(queue);
  }

  public final SizedQueue<E> source;
  // items already read from the source
  public final LinkedList<E> headCache;
  // items added since the last flush
  public final LinkedList<E> pending;
  /**
   * Remaining source items plus pending items.
   */
  public int count;
  // true once headCache holds every item of the source
  public boolean headFull;

  public BufferedQueue(ListQueue source) {
    this.source = source;
    headCache = new LinkedList<E>();
    pending = new LinkedList<E>();
    count = source.size();
    // An empty source counts as fully cached from the start.
    headFull = count == 0;
  }

  @Override
  public final E get(int location) {
    if (location < 0 || location >= count)
      throw new IndexOutOfBoundsException();

    int size = headCache.size();
    if (location < size) {
      return headCache.get(location);
    }
    E item;
    if (headFull) {
      return pending.get(location - size);
    }
    // Caches source items from the cache end up to location; e.g. with 2 cached and location 4,
    // items 2, 3 and 4 are read and added.
    if (location < source.size()) {
      int i = size;
      item = null;
      while (i <= location) {
        item = source.get(i);
        headCache.add(item);
        ++i;
      }
      // Once the cached item is the last one in the source, all remaining positions are pending
      // ones.
      if (location + 1 + pending.size() == count)
        headFull = true;
    } else {
      item = pending.get(location - source.size());
    }
    return item;
  }

  @Override
  public final E peek() {
    if (count < 1)
      return null;
    if (!headCache.isEmpty())
      return headCache.element();
    if (headFull)
      return pending.element();
    E item = source.peek();
    headCache.add(item);
    if (count == headCache.size() + pending.size())
      headFull = true;
    return item;
  }

  @Override
  public final E poll() {
    if (count < 1)
      return null;
    E item;
    // A cached head also sits at the source's head, so both are removed together. An uncached head
    // is taken straight from the source without caching.
    if (!headCache.isEmpty()) {
      item = headCache.remove();
      source.discard(1);
    } else if (headFull) {
      item = pending.remove();
    } else {
      item = source.remove();
      if (count == 1 + pending.size())
        headFull = true;
    }
    --count;
    return item;
  }

  @Override
  public final int size() {
    return count;
  }

  @Override
  public final void discard(int n) {
    if (n < 1 || n > count)
      throw new IndexOutOfBoundsException();
    int size = headCache.size();
    if (n <= size) {
      ListUtil.dropFirst(n, headCache);
      source.discard(n);
    } else {
      headCache.clear();
      // q is how many of the n items reach into pending. Example: count 10, pending 3, 2 cached, n
      // 8 gives q 1, so the source is cleared and one pending item dropped; n 5 gives q -2, so
      // only the source loses 5.
      int q = pending.size() + n - count;
      if (q < 0) {
        source.discard(n);
      } else {
        source.clear();
        headFull = true;
        if (q > 0)
          ListUtil.dropFirst(q, pending);
      }
    }
    count -= n;
  }

  @Override
  public final boolean offer(E item) {
    pending.add(item);
    ++count;
    return true;
  }

  @Override
  public final void flush() {
    if (pending.isEmpty())
      return;
    // With headFull the flushed items are appended to headCache too, so the cache still mirrors
    // the whole source.
    source.addAll(pending);
    if (headFull)
      headCache.addAll(pending);
    pending.clear();
  }

  @Override
  public final void close() throws IOException {
    // The source is closed even when flush throws.
    try {
      flush();
    } finally {
      if (source instanceof Closeable) {
        ((Closeable)source).close();
      }
    }
  }

  @Override
  public final void finalize() throws Throwable {
    close();
    super.finalize();
  }
}
