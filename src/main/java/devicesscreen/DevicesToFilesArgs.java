/*
 * Navigation directions for the devices_to_files action. They carry a device name that is passed
 * as the "deviceName" bundle argument.
 */
package devicesscreen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import backupandroid.trustboxbackup.com.R;

import app.util2.Preconditions;

public final class DevicesToFilesArgs implements NavDirections {

    public final String deviceName;

    public final int actionId;

    public DevicesToFilesArgs() {
        // With no name given, an empty string is used.
        this( "");
    }

    public DevicesToFilesArgs(String deviceName) {
        this.deviceName = deviceName;
        this.actionId = R.id.devices_to_files;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", this.deviceName);
        return bundle;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this==o) {
            return true;
        }
        if (!(o instanceof DevicesToFilesArgs)) {
            return false;
        }
        DevicesToFilesArgs devicesToFilesArgs = (DevicesToFilesArgs) o;
        // Equality depends only on deviceName, because actionId is the same for every instance.
        if (!Preconditions.areEqual(this.deviceName, devicesToFilesArgs.deviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // deviceName must be non-null here, because hashCode is called on it directly.
        return this.deviceName.hashCode();
    }

    @Override
    public String toString() {
        return "DevicesToFiles(deviceName=" + this.deviceName + ")";
    }
}
