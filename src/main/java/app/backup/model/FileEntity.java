/*
 * Holds one file's uri, path, name, size, modification date, backup state, hash and top folder uri
 * as an immutable value. The constructor rejects null for every reference field, so equals,
 * hashCode and toString can read them without null checks. Equality and hashing cover all eight
 * fields, which keeps the two consistent when entities are kept in sets or used as map keys.
 */
package app.backup.model;

import kotlin.jvm.internal.Intrinsics;

public final class FileEntity {
  public final String uri;
  public final String path;
  public final String name;
  public final long size;
  public final String dateModified;
  public final BackupStatus backupStatus;
  public final String sha256;
  public final String topFolderUri;

  /**
   * Each string field and the status must be non-null, and checkNotNullParameter throws, naming
   * the argument, if one is. Size is a primitive with no range check, so negative values are
   * accepted.
   */
  public FileEntity(String uri, String path, String name, long size, String dateModified, BackupStatus backupStatus, String sha256, String topFolderUri) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(dateModified, "dateModified");
    Intrinsics.checkNotNullParameter(backupStatus, "backupStatus");
    Intrinsics.checkNotNullParameter(sha256, "sha256");
    Intrinsics.checkNotNullParameter(topFolderUri, "topFolderUri");
    this.uri = uri;
    this.path = path;
    this.name = name;
    this.size = size;
    this.dateModified = dateModified;
    this.backupStatus = backupStatus;
    this.sha256 = sha256;
    this.topFolderUri = topFolderUri;
  }

  /**
   * Two entities are equal only when all eight fields match, and the checks return false at the
   * first mismatch, in declaration order.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FileEntity)) {
      return false;
    } else {
      FileEntity that = (FileEntity) other;
      if (!Intrinsics.areEqual(this.uri, that.uri)) {
        return false;
      } else if (!Intrinsics.areEqual(this.path, that.path)) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      } else if (this.size != that.size) {
        return false;
      } else if (!Intrinsics.areEqual(this.dateModified, that.dateModified)) {
        return false;
      } else if (this.backupStatus != that.backupStatus) {
        return false;
      } else if (!Intrinsics.areEqual(this.sha256, that.sha256)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.topFolderUri, that.topFolderUri);
      }
    }
  }

  public int hashCode() {
    // Folds the fields in declaration order with the multiplier 31 and lets int arithmetic wrap on
    // overflow. For example, if the uri hash were 1 and every other hash 0, the result would be
    // 31^7. The status contributes its enum identity hash, so values can differ between runs.
    int result = this.uri.hashCode() * 31;
    result = (this.path.hashCode() + result) * 31;
    result = (this.name.hashCode() + result) * 31;
    result = (Long.hashCode(this.size) + result) * 31;
    result = (this.dateModified.hashCode() + result) * 31;
    result = (this.backupStatus.hashCode() + result) * 31;
    result = (this.sha256.hashCode() + result) * 31;
    return this.topFolderUri.hashCode() + result;
  }

  /**
   * Renders all fields in declaration order as FileEntity(uri=..., topFolderUri=...).
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("FileEntity(uri=");
    builder.append(this.uri);
    builder.append(", path=");
    builder.append(this.path);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", size=");
    builder.append(this.size);
    builder.append(", dateModified=");
    builder.append(this.dateModified);
    builder.append(", backupStatus=");
    builder.append(this.backupStatus);
    builder.append(", sha256=").append(this.sha256).append(", topFolderUri=").append(this.topFolderUri);
    return builder.append(")").toString();
  }
}
