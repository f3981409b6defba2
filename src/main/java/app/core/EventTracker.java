/*
 * Builds analytics events from the current context snapshot and hands them to the dispatcher.
 * createEvent fills in device, app and user info plus timestamps. track numbers each non-usage
 * event and attaches the type, name and details of the previous non-usage event before
 * dispatching, so these events form a chain.
 */
package app.core;

import android.os.SystemClock;

public final class EventTracker
{
    public final EventContext source;
    public final EventDispatcher dispatcher;
    public int sequence;
    public final PreviousEvent.Builder pendingEvent;
    public long timestamp;
    
    public EventTracker(final EventContext source, final EventDispatcher dispatcher) {
        this.sequence = 1;
        this.pendingEvent = new PreviousEvent.Builder();
        this.source = source;
        this.dispatcher = dispatcher;
    }
    
    public final Event.Builder createEvent(final Category type, final String name) {
        final ContextSnapshot snapshot = this.source.snapshot();
        final Event.Builder builder = new Event.Builder();
        builder.sdkInfo = EventContext.sdkInfo;
        builder.type = type;
        builder.name = name;
        // With a synced clock the event carries both the synced time and the local wall time;
        // otherwise it carries the local wall time plus elapsed realtime since boot.
        if (SyncedClock.synced) {
            builder.time = SyncedClock.currentTimeMillis();
            builder.systemTime = System.currentTimeMillis();
        }
        else {
            builder.time = System.currentTimeMillis();
            builder.uptime = SystemClock.elapsedRealtime();
        }
        builder.deviceInfo = snapshot.deviceInfo;
        builder.appInfo = snapshot.appInfo;
        builder.userInfo = snapshot.userInfo;
        return builder;
    }
    
    public final synchronized void track(final Event.Builder builder) {
        // Usage events get no sequence number and no previous link, and they do not become the
        // previous event for later ones.
        if (builder.type != Category.USAGES) {
            // The sequence starts at 1, so the third tracked non-usage event gets 3. The method is
            // synchronized so that numbers and links stay consistent across threads.
            builder.sequence = this.sequence++;
            final PreviousEvent.Builder pendingEvent = this.pendingEvent;
            final Category type = pendingEvent.type;
            if (type != null) {
                final String name = pendingEvent.name;
                if (name == null) {
                    // Always throws for the missing required field
                    Util.missingRequiredFields(type, "type", name, "name");
                    throw null;
                }
                builder.previous = new PreviousEvent(type, name, pendingEvent.details, pendingEvent.buildUnknownFields());
            }
            final PreviousEvent.Builder pendingEvent2 = this.pendingEvent;
            pendingEvent2.type = builder.type;
            pendingEvent2.name = builder.name;
            pendingEvent2.details = builder.details;
        }
        this.dispatcher.dispatch(builder.build());
    }
}
