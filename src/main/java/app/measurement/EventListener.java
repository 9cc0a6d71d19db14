/*
 * Callback receiving one event as two strings, a bundle and a timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String str, String str2, Bundle bundle, long timestamp);
}
