/*
 * Bundles an ItemRepository, a LocalStore, a Logger and a Context into public final fields. It
 * holds the same set as ProtectFileByHashContext, with the Context last. ProtectFileLambda reads
 * the logger.
 */
package backup.protect;

import android.content.Context;

import logging.Logger;
import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;
import app.util2.Preconditions;

public final class ProtectFileContext {
    public final ItemRepository backupRepository;
    public final LocalStore dbRepository;
    public final Logger logger;
    public final Context context;

    public ProtectFileContext(ItemRepository backupRepository, LocalStore dbRepository, Logger logger, Context context) {
        // Every argument is passed, with its name, to Preconditions.checkNotNull before any
        // assignment.
        Preconditions.checkNotNull(backupRepository, "backupRepository");
        Preconditions.checkNotNull(dbRepository, "dbRepository");
        Preconditions.checkNotNull(logger, "logger");
        Preconditions.checkNotNull(context, "context");
        this.backupRepository = backupRepository;
        this.dbRepository = dbRepository;
        this.logger = logger;
        this.context = context;
    }
}
