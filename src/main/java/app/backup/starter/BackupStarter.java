package app.backup.starter;

import android.content.Context;

import app.notification.BackupNotifier;

import logging.Logger;

import preferences.AppPreferences;

/**
 * What starting and stopping a backup run needs: the state notification, the stored work id, a
 * log and the context for WorkManager.
 */
public final class BackupStarter {
    public final BackupNotifier stateStore;
    public final AppPreferences preferences;
    public final Logger logger;
    public final Context context;

    /**
     * Holds its four dependencies as given; nothing is started or checked when one is built.
     */
    public BackupStarter(BackupNotifier stateStore, AppPreferences preferences, Logger logger, Context context) {
        this.stateStore = stateStore;
        this.preferences = preferences;
        this.logger = logger;
        this.context = context;
    }
}
