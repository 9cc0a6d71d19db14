/*
 * Bundles a Context, an ItemRepository, a LocalStore and a Logger into public final fields.
 * ProtectImageByHashLambda uses only the logger.
 */
package backup.protect;

import android.content.Context;

import logging.Logger;
import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;
import app.util2.Preconditions;

public final class ProtectImageByHashContext {
    public final Context context;
    public final ItemRepository backupRepository;
    public final LocalStore dbRepository;
    public final Logger logger;

    public ProtectImageByHashContext(Context context, ItemRepository backupRepository, LocalStore dbRepository, Logger logger) {
        // Each of the four arguments is passed, by name, to Preconditions.checkNotNull ahead of
        // the assignments.
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(backupRepository, "backupRepository");
        Preconditions.checkNotNull(dbRepository, "dbRepository");
        Preconditions.checkNotNull(logger, "logger");
        this.context = context;
        this.backupRepository = backupRepository;
        this.dbRepository = dbRepository;
        this.logger = logger;
    }
}
