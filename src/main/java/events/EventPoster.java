package events;

import ub.EventBus;

import app.xml.serial.AuthEvents;

public final class EventPoster {
    public static void postEvent(String key, String message, String nextActivity, EventBus eventBus) {
        eventBus.post(new AuthEvents.Event(key, message, nextActivity));
    }

}
