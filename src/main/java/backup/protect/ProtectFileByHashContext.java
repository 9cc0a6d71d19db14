/*
 * Bundles a Context, an ItemRepository, a LocalStore and a Logger into public final fields.
 * ProtectFileByHashLambda reads the logger from it.
 */
package backup.protect;

import android.content.Context;

import logging.Logger;
import app.data.repo.ItemRepository;
import app.data.repo.LocalStore;
import app.util2.Preconditions;

public final class ProtectFileByHashContext {
    public final Context context;
    public final ItemRepository backupRepository;
    public final LocalStore dbRepository;
    public final Logger logger;

    public ProtectFileByHashContext(Context context, ItemRepository backupRepository, LocalStore dbRepository, Logger logger) {
        // Each argument goes to Preconditions.checkNotNull, labelled with its parameter name,
        // before any field is written.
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
