/*
 * Describes a folder by uri and name, plus mutable count, size and file count slots that are
 * filled in later. Equality and hashing use only uri and name, so filling those slots never
 * changes a folder's identity in a set or map.
 */
package app.backup.model;

import kotlin.jvm.internal.Intrinsics;

public final class FolderEntity {
  public final String uri;
  public final String folderName;
  public Long count;
  /**
   * -1 marks size and file count as not yet computed.
   */
  public long size = -1L;
  public int fileCount = -1;

  public FolderEntity(String uri, String folderName) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(folderName, "folderName");
    this.uri = uri;
    this.folderName = folderName;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FolderEntity)) {
      return false;
    } else {
      FolderEntity that = (FolderEntity) other;
      if (!Intrinsics.areEqual(this.uri, that.uri)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.folderName, that.folderName);
      }
    }
  }

  public int hashCode() {
    int result = this.uri.hashCode();
    result = result * 31 + this.folderName.hashCode();
    return result;
  }

  public String toString() {
    return "FolderEntity(uri=" + this.uri + ", folderName=" + this.folderName + ")";
  }
}
