/*
 * Groups the events of one Category under a payload for one upload. Callers set type and add
 * events in order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Up to 100 queued events of one type, uploaded together. */
public final class EventBatch {
    public Category type;
    public final Payload payload = new Payload();

    public static final class Payload {
        public final Events events = new Events();
    }

    public static final class Events {
        /**
         * The list keeps events in the order they were added.
         */
        public final List<Event> items = new ArrayList<>();

        public void add(Event event) {
            items.add(event);
        }
    }
}
