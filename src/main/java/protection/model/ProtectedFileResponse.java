/*
 * Holds one file's result in a full protect response: an index, a ProtectStatus and an error
 * message. Only the message is passed to Preconditions.checkNotNullParameter. ProtectResponseModel
 * reads entries by list position, so this index is data only.
 */
package protection.model;

import app.util2.Preconditions;

public final class ProtectedFileResponse {
    public final int index;
    public final ProtectStatus status;
    public final String errorMessage;

    public ProtectedFileResponse(int index, ProtectStatus status, String errorMessage) {
        Preconditions.checkNotNullParameter(errorMessage, "errorMessage");
        this.index = index;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectedFileResponse)) return false;
        ProtectedFileResponse protectedFileResponse = (ProtectedFileResponse) obj;
        if (this.index != protectedFileResponse.index) return false;
        if (this.status != protectedFileResponse.status) return false;
        return Preconditions.areEqual(this.errorMessage, protectedFileResponse.errorMessage);
    }

    /**
     * With index 2 the fold starts at 2 * 31 = 62, then adds the status's identity-based enum
     * hash. The results can therefore vary between JVM runs.
     */
    public int hashCode() {
        return (((Integer.hashCode(this.index) * 31) + this.status.hashCode()) * 31) + this.errorMessage.hashCode();
    }

    public String toString() {
        return "ProtectedFileResponse(index=" + this.index + ", status=" + this.status + ", errorMessage=" + this.errorMessage + ')';
    }
}
