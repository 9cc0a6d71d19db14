/*
 * Per-file outcome held in ProtectedFileResponse.status, one of four values.
 */
package protection.model;

public enum ProtectStatus {
    Success,
    Error,
    FileNotProperlyUploaded,
    BaselineNotFound;
}
