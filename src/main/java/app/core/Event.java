/*
 * Holds one analytics event, fixed when built. Event.Builder collects the fields, and build checks
 * the required ones before the Event copies them. Because it is Serializable, EventQueue can write
 * events to its file and read them back.
 */
package app.core;

import java.io.Serializable;

/** One analytics event as the tracker built it. Serializable, so a queue can keep it in a file. */
public final class Event implements Serializable {
    public final Category type;
    public final String name;
    public final long time;
    /**
     * Boxed fields are null when the builder left them unset; time, a primitive, is 0 instead.
     */
    public final Long systemTime;
    public final Long uptime;
    public final Integer sequence;
    public final PreviousEvent previous;
    public final String details;
    public final String sdkInfo;
    public final DeviceInfo deviceInfo;
    public final String appInfo;
    public final UserInfo userInfo;

    /**
     * The builder's values are copied at build time, so later changes to the builder do not reach
     * the event.
     */
    public Event(Builder b) {
        this.type = b.type;
        this.name = b.name;
        this.time = b.time;
        this.systemTime = b.systemTime;
        this.uptime = b.uptime;
        this.sequence = b.sequence;
        this.previous = b.previous;
        this.details = b.details;
        this.sdkInfo = b.sdkInfo;
        this.deviceInfo = b.deviceInfo;
        this.appInfo = b.appInfo;
        this.userInfo = b.userInfo;
    }

    @Override
    public String toString() {
        // Only a few fields are printed; the device, user and detail fields stay out.
        return "Event{type=" + type + ", name=" + name + ", time=" + time + ", sequence=" + sequence + "}";
    }

    public static final class Builder {
        public Category type;
        public String name;
        public long time;
        public Long systemTime;
        public Long uptime;
        public Integer sequence;
        public PreviousEvent previous;
        public String details;
        public String sdkInfo;
        public DeviceInfo deviceInfo;
        public String appInfo;
        public UserInfo userInfo;

        public Event build() {
            // Only type and name are required; every other field may stay null. The helper returns
            // the exception, so a throw is written here.
            if (type == null || name == null) throw Util.missingRequiredFields(type, "type", name, "name");
            return new Event(this);
        }
    }
}
