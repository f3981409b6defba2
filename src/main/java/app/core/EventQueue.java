/*
 * Keeps the events waiting for upload in a BufferedQueue, over a list that is restored from the
 * file "events" on construction. Callers add events, read them by index, flush, and after an
 * upload call removeFirst with the count sent. Each change to the backing queue rewrites the whole
 * file. All access goes through one lock object.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Events waiting for upload: new ones stay in memory until flush, which also writes the queue to
 * the file "events" in its directory; a new queue starts from that file.
 */
public final class EventQueue {
    /**
     * This lock guards events and the file; reset swaps the queue itself under it.
     */
    public final Object lock = new Object();
    public final File file;
    public BufferedQueue<Event> events;

    public EventQueue(File dir) {
        this.file = new File(dir, "events");
        LinkedList<Event> saved = new LinkedList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // The file holds one ArrayList of Events, as save writes it. Any other content, or
                // a bad read, gives an empty start.
                for (Object event : (ArrayList<?>) in.readObject()) saved.add((Event) event);
            } catch (Exception e) {
                // An unreadable file starts an empty queue.
                saved.clear();
            }
        }
        events = BufferedQueue.wrap(new ListQueue<Event>(saved));
    }

    public int size() {
        synchronized (lock) {
            return events.size();
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Event get(int location) {
        synchronized (lock) {
            return events.get(location);
        }
    }

    public void removeFirst(int n) {
        synchronized (lock) {
            // The file is rewritten after the discard, so a restart does not upload the dropped
            // events again.
            events.discard(n);
            save();
        }
    }

    /** Moves new events to the backing queue and writes the file; with none, nothing is written. */
    public void flush() {
        synchronized (lock) {
            // With nothing pending, both the flush and the file write are skipped.
            if (events.pending.isEmpty()) return;
            events.flush();
            save();
        }
    }

    private void save() {
        // The directory is created again in case it was removed since construction.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(events));
        } catch (Exception e) {
            // The events stay in memory; the next change writes them again.
        }
    }

    /** Drops every event, in memory and in the file. */
    public void reset() {
        synchronized (lock) {
            // The file is deleted before the swap, so the old events do not come back after a
            // restart.
            file.delete();
            events = BufferedQueue.wrap(new ListQueue<Event>(new LinkedList<>()));
        }
    }
}
