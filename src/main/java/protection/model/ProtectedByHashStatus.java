/*
 * Per-file outcome held in ProtectedByHashFileResponse.status, one of four values.
 */
package protection.model;

public enum ProtectedByHashStatus {
    Unchanged,
    Error,
    Protected,
    HashNotFound;
}
