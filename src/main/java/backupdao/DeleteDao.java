/*
 * Declares bulk deletes that empty the images, folders and files tables.
 */
package backupdao;

import app.backup.model.ImageEntity;
import dao.BaseDao;

public interface DeleteDao extends BaseDao<ImageEntity> {

    public abstract  void deleteAllImages();

    public abstract  void deleteAllFolders();

    public abstract  void deleteAllFiles();
}
