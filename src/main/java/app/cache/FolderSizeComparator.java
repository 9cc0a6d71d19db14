package app.cache;

import java.util.Comparator;

import app.backup.model.FolderEntity;

import x4.g_2;

/**
 * Orders folders by their size field, so folders still at the -1 default sort before measured
 * ones.
 */
public final class FolderSizeComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return g_2.b(((FolderEntity) first).size, ((FolderEntity) second).size);
  }
}
