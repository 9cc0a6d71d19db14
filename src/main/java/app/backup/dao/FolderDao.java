/*
 * Declares the folders table operations: snapshot reads, a delete by uri, a count, and two flows
 * that follow table changes, on top of the inserts and updates inherited from BaseDao.
 */
package app.backup.dao;

import app.backup.model.FolderEntity;
import common.BaseDao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FolderDao extends BaseDao<FolderEntity> {
    List<FolderEntity> getAllFolders();

    void deleteFolderByUri(String folderUri);

    Flow<Integer> observeFolderCount();

    int countFolders();

    /** Reactive stream of folders (updates when table changes). */
    Flow<List<FolderEntity>> observeFolders();
}
