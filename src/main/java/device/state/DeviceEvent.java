/*
 * Models changes to a device list as immutable event classes under one abstract base: a device
 * added with its id, name, last-seen time, model and token, a device removed by id, and a device
 * renamed.
 */
package device.state;

import app.util2.Preconditions;

public abstract class DeviceEvent {
    public static final class DeviceAdded extends DeviceEvent {
        public final String deviceId;
        public final String deviceName;
        /**
         * Boxed Long, so an added device may have no last-seen time.
         */
        public final Long lastSeen;
        public final String model;
        public final String token;

        public DeviceAdded(String deviceId, String deviceName, Long lastSeen, String model, String token) {
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.lastSeen = lastSeen;
            this.model = model;
            this.token = token;
        }
    }

    public static final class DeviceRemoved extends DeviceEvent {
        public final String deviceId;

        public DeviceRemoved(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public static final class DeviceRenamed extends DeviceEvent {
        public final String deviceName;
        public final String value;

        public DeviceRenamed(String deviceName, String value) {
            // Only deviceName goes through the null check here; value and the fields of the other
            // events are stored without one.
            Preconditions.checkNotNull(deviceName, "deviceName");
            this.deviceName = deviceName;
            this.value = value;
        }
    }
}
