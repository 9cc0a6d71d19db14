/*
 * Holds the four collaborators one backup job uses; each is set once in the constructor and, being
 * public final, is read directly.
 */
package backupjob;

import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;

import logging.Logger;

import source.BackupSource;

/** BackupProviderFactory's binding 4: the parts of one backup job. */
public final class BackupJob {
    public final ItemRepository backupRepository;
    public final BackupSource backupSource;
    public final LocalStore dbRepository;
    public final Logger logger;

    public BackupJob(ItemRepository backupRepository, BackupSource backupSource, LocalStore dbRepository, Logger logger) {
        this.backupRepository = backupRepository;
        this.backupSource = backupSource;
        this.dbRepository = dbRepository;
        this.logger = logger;
    }
}
