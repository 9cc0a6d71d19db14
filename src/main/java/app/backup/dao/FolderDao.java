package app.backup.dao;

import app.backup.model.FolderEntity;
import common.BaseDao;

import java.util.List;

import lb.f_2;

public interface FolderDao extends BaseDao<FolderEntity> {
    List<FolderEntity> getAllFolders();

    void deleteFolderByUri(String folderUri);

    f_2<Integer> observeFolderCount();

    /**
     * Returns 0 rather than null when the count query gives no row.
     */
    int countFolders();

    /** Reactive stream of folders (updates when table changes). */
    lb.f_2<List<FolderEntity>> observeFolders();
}
