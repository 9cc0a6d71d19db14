package db;

import android.content.Context;

import javax.inject.Provider;

import logging.Logger;
import preferences.AppPreferences;
import rescan.RescanStarter;
import settings.SettingsRepository;
import usecase.GetAccountUseCase;

/**
 * Index-switched factory of the settings component: 10 builds the rescan starter from the context
 * and the preferences, 11 the account use case from the settings repository and the logger.
 */
public final class BackupRepositoryProvider implements Provider {
    public final Provider providerA;
    public final Provider providerB;
    public final int id;

    public BackupRepositoryProvider(Provider providerA, Provider providerB, int id) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.id = id;
    }

    @Override
    public Object get() {
        // The types the providers must give depend on id. A mismatch throws ClassCastException
        // only when get runs, not at construction.
        switch (id) {
            case 10:
                return new RescanStarter((Context) providerA.get(), (AppPreferences) providerB.get());
            case 11:
                return new GetAccountUseCase((SettingsRepository) providerA.get(), (Logger) providerB.get());
            default:
                // Any id other than 10 or 11 fails here on every call.
                throw new AssertionError(id);
        }
    }
}
