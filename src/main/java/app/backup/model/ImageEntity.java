/*
 * Holds one image's path, numeric id, name, size, date, backup status, hash and uri as an
 * immutable value, and null is rejected for every reference field at construction. Equality,
 * hashing and the text form all cover the same eight fields, so equal entities always hash alike.
 */
package app.backup.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEntity {
  public final String path;
  public final long imageId;
  public final String name;
  public final long size;
  public final String date;
  public final BackupStatus backupStatus;
  public final String sha256;
  public final String uri;

  /**
   * imageId and size are primitives, so they are not null-checked, and no range is enforced on
   * either.
   */
  public ImageEntity(String path, long imageId, String name, long size, String date, BackupStatus backupStatus, String sha256, String uri) {
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(backupStatus, "backupStatus");
    Intrinsics.checkNotNullParameter(sha256, "sha256");
    Intrinsics.checkNotNullParameter(uri, "uri");
    this.path = path;
    this.imageId = imageId;
    this.name = name;
    this.size = size;
    this.date = date;
    this.backupStatus = backupStatus;
    this.sha256 = sha256;
    this.uri = uri;
  }

  /**
   * Compares the fields in declaration order and stops at the first difference.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ImageEntity)) {
      return false;
    } else {
      ImageEntity that = (ImageEntity) other;
      if (!Intrinsics.areEqual(this.path, that.path)) {
        return false;
      } else if (this.imageId != that.imageId) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      } else if (this.size != that.size) {
        return false;
      } else if (!Intrinsics.areEqual(this.date, that.date)) {
        return false;
      } else if (this.backupStatus != that.backupStatus) {
        return false;
      } else if (!Intrinsics.areEqual(this.sha256, that.sha256)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.uri, that.uri);
      }
    }
  }

  /**
   * Uses the same 31-based fold as the other entities, starting from path. The status adds its
   * enum identity hash, so hash values may differ between process runs, though they stay stable
   * within one run.
   */
  public int hashCode() {
    int result = this.path.hashCode() * 31;
    result = (Long.hashCode(this.imageId) + result) * 31;
    result = (this.name.hashCode() + result) * 31;
    result = (Long.hashCode(this.size) + result) * 31;
    result = (this.date.hashCode() + result) * 31;
    result = (this.backupStatus.hashCode() + result) * 31;
    result = (this.sha256.hashCode() + result) * 31;
    return this.uri.hashCode() + result;
  }

  /**
   * The id appears under the label id, not imageId.
   */
  public String toString() {
    return "ImageEntity(path=" + this.path + ", id=" + this.imageId + ", name=" + this.name + ", size=" + this.size + ", date=" + this.date + ", backupStatus=" + this.backupStatus + ", sha256=" + this.sha256 + ", uri=" + this.uri + ")";
  }
}
