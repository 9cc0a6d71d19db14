/*
 * Pairs a device name fixed at construction with an AuthResultCode state that stays mutable.
 */
package device.state;

import auth.AuthResultCode;

public final class DeviceRecord {
    public final String name;
    public AuthResultCode state;

    public DeviceRecord(String name, AuthResultCode state) {
        this.name = name;
        this.state = state;
    }
}
