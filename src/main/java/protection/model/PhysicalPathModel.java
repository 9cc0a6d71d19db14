/*
 * Pairs an AuthResultCode with a path string as an immutable value that is compared and hashed on
 * both. Only path is passed to Preconditions.checkNotNullParameter. equals compares the codes by
 * reference with !=.
 */
package protection.model;

import auth.AuthResultCode;
import app.util2.Preconditions;

public final class PhysicalPathModel {
    public final AuthResultCode authenticateResult;
    public final String path;

    public PhysicalPathModel(AuthResultCode authenticateResult, String path) {
        Preconditions.checkNotNullParameter(path, "path");
        this.authenticateResult = authenticateResult;
        this.path = path;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PhysicalPathModel)) return false;
        PhysicalPathModel physicalPathModel = (PhysicalPathModel) obj;
        if (this.authenticateResult != physicalPathModel.authenticateResult) return false;
        return Preconditions.areEqual(this.path, physicalPathModel.path);
    }

    /**
     * With a null code and the path "a", the result is 0 * 31 + 97 = 97, since "a".hashCode() is
     * 97.
     */
    public int hashCode() {
        // A null authenticateResult, which the constructor accepts, hashes as 0.
        return ((this.authenticateResult == null ? 0 : this.authenticateResult.hashCode()) * 31) + this.path.hashCode();
    }

    public String toString() {
        return "PhysicalPathModel(authenticateResult=" + this.authenticateResult + ", path=" + this.path + ")";
    }
}
