/*
 * Holds one file's result in a hash-based protect response: an index, a ProtectedByHashStatus and
 * an error message. Only the message goes through Preconditions.checkNotNullParameter.
 * ProtectByHashResponseModel picks entries by list position, so this index is carried as data.
 */
package protection.model;

import app.util2.Preconditions;

public final class ProtectedByHashFileResponse {
    public final int index;
    public final ProtectedByHashStatus status;
    public final String errorMessage;

    public ProtectedByHashFileResponse(int index, ProtectedByHashStatus status, String errorMessage) {
        Preconditions.checkNotNullParameter(errorMessage, "errorMessage");
        this.index = index;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProtectedByHashFileResponse)) return false;
        ProtectedByHashFileResponse protectedByHashFileResponse = (ProtectedByHashFileResponse) obj;
        if (this.index != protectedByHashFileResponse.index) return false;
        if (this.status != protectedByHashFileResponse.status) return false;
        return Preconditions.areEqual(this.errorMessage, protectedByHashFileResponse.errorMessage);
    }

    /**
     * The status term uses the enum's identity-based hash, which can differ between JVM runs. The
     * result therefore should not be stored or sent elsewhere.
     */
    public int hashCode() {
        return (((Integer.hashCode(this.index) * 31) + this.status.hashCode()) * 31) + this.errorMessage.hashCode();
    }

    public String toString() {
        return "ProtectedByHashFileResponse(index=" + this.index + ", status=" + this.status + ", errorMessage=" + this.errorMessage + ')';
    }
}
