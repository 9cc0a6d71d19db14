package events;

import serializers.EventBus;

import app.xml.serial.AuthEvents;

public final class EventPoster {
    public static void postEvent(String key, String message, String nextActivity, EventBus eventBus) {
        // No null checks here, so the bus must be non-null.
        eventBus.post(new AuthEvents.Event(key, message, nextActivity));
    }

    /** Same as postEvent: gives the class its XmlSerialName(value, namespace, prefix). */
    public static void postEvent2(String value, String namespace, String prefix, EventBus eventBus) {
        // Posts the same Event type as postEvent, with the three arguments passed in the order
        // given.
        eventBus.post(new AuthEvents.Event(value, namespace, prefix));
    }

    /** XmlSerialName(value, namespace, prefix) of an element. */
    public static final class Impl extends AuthEvents.Impl {
        public Impl(String value, String namespace, String prefix) {
            // All three arguments go to AuthEvents.Impl unchanged.
            super(value, namespace, prefix);
        }
    }

}
