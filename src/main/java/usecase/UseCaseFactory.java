/*
 * A Provider whose id picks one of four bindings, 5 to 8. Each call to get builds a new object
 * from the current values of the four providers, cast to the types that binding expects. Any other
 * id throws AssertionError.
 */
package usecase;

import android.content.Context;

import app.backup.starter.BackupStarter;
import app.backup.usecase.PullTaskContext;
import app.data.repo.LocalStore;
import logging.Logger;
import app.notification.BackupNotifier;

import filemanager.FilesPullManagerImpl;
import filemanager.ImagesPullManagerImpl;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import preferences.AppPreferences;

import pull.FilesPullManager;
import pull.ImagesPullManager;

/**
 * Builds the scan's collaborators from four providers; the id chooses the binding and so the
 * meaning of each position.
 */
public final class UseCaseFactory implements Provider {
    /**
     * The meaning of each position depends on the id: the first position is the notifier for 5,
     * the dispatcher for 6 and 7, and the images pull manager for 8.
     */
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final int id;

    public UseCaseFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, int id) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 5:
                // For example, with id 5 the four providers must yield a BackupNotifier,
                // AppPreferences, Logger and Context in that order; a provider of the wrong type
                // fails here with ClassCastException, not at construction.
                return new BackupStarter((BackupNotifier) providerA.get(), (AppPreferences) providerB.get(), (Logger) providerC.get(), (Context) providerD.get());
            case 6:
                return new FilesPullManagerImpl((CoroutineDispatcher) providerA.get(), (LocalStore) providerB.get(), (Logger) providerC.get(), (Context) providerD.get());
            case 7:
                return new ImagesPullManagerImpl((CoroutineDispatcher) providerA.get(), (LocalStore) providerB.get(), (Logger) providerC.get(), (Context) providerD.get());
            case 8:
                return new PullTaskContext((ImagesPullManager) providerA.get(), (FilesPullManager) providerB.get(), (LocalStore) providerC.get(), (Logger) providerD.get());
            default:
                throw new AssertionError(id);
        }
    }
}
