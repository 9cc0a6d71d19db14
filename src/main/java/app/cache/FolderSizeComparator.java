/*
 * Orders FolderEntity objects by ascending size, so folders whose size is still -1 sort first.
 */
package app.cache;

import java.util.Comparator;

import app.backup.model.FolderEntity;


public final class FolderSizeComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return Long.compare(((FolderEntity) first).size, ((FolderEntity) second).size);
  }
}
