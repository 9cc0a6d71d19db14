/*
 * Bundles a device name, a current-time string and the list of hash-based file entries into one
 * immutable request value. The constructor checks none of the three. The list reference is stored
 * as given, so a caller that later changes that list also changes this request's equality and
 * hash.
 */
package protection.model;

import java.util.List;
import java.util.Objects;

import app.util2.Preconditions;

public final class ProtectByHashRequestModel {
    public final String deviceName;
    public final String currentTime;
    public final List<ProtectByHashRequestFileModel> requestFiles;

    public ProtectByHashRequestModel(String deviceName, String currentTime, List<ProtectByHashRequestFileModel> requestFiles) {
        this.deviceName = deviceName;
        this.currentTime = currentTime;
        this.requestFiles = requestFiles;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectByHashRequestModel)) return false;
        ProtectByHashRequestModel protectByHashRequestModel = (ProtectByHashRequestModel) obj;
        if (!Preconditions.areEqual(this.deviceName, protectByHashRequestModel.deviceName)) return false;
        if (!Preconditions.areEqual(this.currentTime, protectByHashRequestModel.currentTime)) return false;
        return Preconditions.areEqual(this.requestFiles, protectByHashRequestModel.requestFiles);
    }

    /**
     * Under the List contract an empty list hashes to 1. Two null strings with an empty list
     * therefore give (0 * 31 + 0) * 31 + 1 = 1.
     */
    public int hashCode() {
        // A null deviceName, currentTime or requestFiles contributes 0.
        return (((Objects.hashCode(this.deviceName) * 31) + Objects.hashCode(this.currentTime)) * 31) + Objects.hashCode(this.requestFiles);
    }

    public String toString() {
        return "ProtectByHashRequestModel(deviceName=" + this.deviceName + ", currentTime=" + this.currentTime + ", requestFiles=" + this.requestFiles + ')';
    }
}
