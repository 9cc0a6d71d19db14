/*
 * Collects events and their ids into one batch for a measurement instance, accepting each event
 * only while the hour, byte and count limits allow.
 */
package app.measurement;

import app.util2.Event;
import app.util2.EventBundle;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final AppMeasurement measurement;

    public List<Long> eventIds;
    public List<Event> events;

    public EventBundle bundle;

    public long totalSize;

    public EventBatch(AppMeasurement appMeasurement) {
        this.measurement = appMeasurement;
    }

    /**
     * Hour bucket is timestamp ms / 3,600,000: 3,600,000 and 7,199,999 share hour 1, while
     * 7,200,000 is refused. False means either refused with nothing changed, or added and the
     * batch is now at the count limit.
     */
    public final boolean add(long eventId, Event event) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.eventIds == null) {
            this.eventIds = new ArrayList();
        }
        // events of one batch must fall into the same hour
        if (this.events.isEmpty() || this.events.get(0).getTimestamp() / 1000L / 60L / 60L == event.getTimestamp() / 1000L / 60L / 60L) {
            long newSize = this.totalSize + event.getSize();
            this.measurement.getConfig();
            // A byte limit of 0 or less is clamped to 0, so every add is refused when the new
            // total is 0 or more.
            if (newSize >= Math.max(0, ((Integer) Flags.MAX_BATCH_BYTES.get(null)).intValue())) {
                return false;
            }
            this.totalSize = newSize;
            this.events.add(event);
            this.eventIds.add(Long.valueOf(eventId));
            int size = this.events.size();
            this.measurement.getConfig();
            // A count limit below 1 is clamped to 1, so the first added event already returns
            // false.
            return size < Math.max(1, ((Integer) Flags.MAX_EVENTS_PER_BATCH.get(null)).intValue());
        }
        return false;
    }
}
