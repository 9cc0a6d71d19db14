/*
 * Runnable that sets or clears one user property through the host's uploader and then flushes the
 * host. When the host has no uploader, the data is discarded with a warning and nothing is
 * flushed.
 */
package app.measurement;

import java.util.Objects;

public final class SetUserPropertyTask implements Runnable {
    public final PropertyValue value;

    public final EventHost host;

    public final boolean clearFlag;

    public final UserProperty property;

    public SetUserPropertyTask(EventHost host,
                               UserProperty userProperty,
                               boolean clearFlag,
                               PropertyValue PropertyValue) {
        this.host = host;
        this.property = userProperty;
        this.clearFlag = clearFlag;
        this.value = PropertyValue;
    }

    @Override
    public void run() {
        Uploader uploader = this.host.uploader;
        if (uploader == null) {
            this.host.app.logger().warning.warn("Discarding data. Failed to set user property");
        } else {
            Objects.requireNonNull(this.property, "null reference");
            // A set clearFlag passes null in place of the stored value, which clears the property.
            this.host.setUserProperty(uploader, this.clearFlag ? null : this.value, this.property);
            this.host.flush();
        }
    }
}
