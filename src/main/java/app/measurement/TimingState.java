/*
 * Records an id and a start time from SystemClock.elapsedRealtime, which counts from boot
 * including deep sleep and is unaffected by wall-clock changes; the clock object is only checked
 * for null, and one constructor takes the id while the other takes the app instance's id.
 */
package app.measurement;

import android.os.SystemClock;

import java.util.Objects;

public final class TimingState {
    public long startTime;

    public final String id;

    public TimingState(AppMeasurement appMeasurement, String str, androidx.activity.l_2 marker) {
        this.id = str;
        Objects.requireNonNull((app.time.Clock) appMeasurement.getClock());
        this.startTime = SystemClock.elapsedRealtime();
    }

    public TimingState(AppMeasurement appMeasurement) {
        String id = appMeasurement.getAppInstance().getId();
        this.id = id;
        Objects.requireNonNull((app.time.Clock) appMeasurement.getClock());
        this.startTime = SystemClock.elapsedRealtime();
    }
}
