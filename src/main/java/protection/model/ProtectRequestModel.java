/*
 * Bundles a device name, a current-time string and the list of full protect file entries into one
 * immutable request value. equals compares all three through Preconditions.areEqual. Under the
 * List contract, the list's equality and hash come from its ProtectRequestFileModel elements in
 * order. The list reference is stored as given, so later changes to it also change this request's
 * equality and hash.
 */
package protection.model;

import java.util.List;

import app.util2.Preconditions;

public final class ProtectRequestModel {
    public final String deviceName;
    public final String currentTime;
    public final List<ProtectRequestFileModel> requestFiles;

    public ProtectRequestModel(String deviceName, String currentTime, List<ProtectRequestFileModel> requestFiles) {
        this.deviceName = deviceName;
        this.currentTime = currentTime;
        this.requestFiles = requestFiles;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectRequestModel)) return false;
        ProtectRequestModel protectRequestModel = (ProtectRequestModel) obj;
        if (!Preconditions.areEqual(this.deviceName, protectRequestModel.deviceName)) return false;
        if (!Preconditions.areEqual(this.currentTime, protectRequestModel.currentTime)) return false;
        return Preconditions.areEqual(this.requestFiles, protectRequestModel.requestFiles);
    }

    public int hashCode() {
        return (((this.deviceName.hashCode() * 31) + this.currentTime.hashCode()) * 31) + this.requestFiles.hashCode();
    }

    public String toString() {
        return "ProtectRequestModel(deviceName=" + this.deviceName + ", currentTime=" + this.currentTime + ", requestFiles=" + this.requestFiles + ')';
    }
}
