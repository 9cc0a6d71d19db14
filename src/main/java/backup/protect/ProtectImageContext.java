/*
 * Bundles a Context, an ItemRepository, a LocalStore and a Logger into public final fields.
 * ProtectImageLambda reads only its logger.
 */
package backup.protect;

import android.content.Context;

import logging.Logger;
import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;
import app.util2.Preconditions;

public final class ProtectImageContext {
    public final Context context;
    public final ItemRepository backupRepository;
    public final LocalStore dbRepository;
    public final Logger logger;

    public ProtectImageContext(Context context, ItemRepository backupRepository, LocalStore dbRepository, Logger logger) {
        // Every argument passes through Preconditions.checkNotNull with its name before the fields
        // are set.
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
