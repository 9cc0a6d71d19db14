/*
 * Immutable pair of strings, a total and a crc32 value, each required non-null. equals compares
 * both fields, hashCode is total.hashCode()*31 + crc32.hashCode(), and toString prints both.
 */
package app.backup.data;

import app.util2.Preconditions;

public final class UploadData {
    public final String total;
    public final String crc32;

    /**
     * Both values stay strings, so no numeric parsing or range check happens here and any non-null
     * text is kept as given.
     */
    public UploadData(String total, String crc32) {
        Preconditions.checkNotNull(total, "total");
        Preconditions.checkNotNull(crc32, "crc32");
        this.total = total;
        this.crc32 = crc32;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadData)) return false;
        UploadData that = (UploadData) other;
        if (!Preconditions.areEqual(this.total, that.total)) return false;
        if (!Preconditions.areEqual(this.crc32, that.crc32)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.total.hashCode();
        result = result * 31 + this.crc32.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UploadData(total=" + this.total + ", crc32=" + this.crc32 + ")";
    }

}
