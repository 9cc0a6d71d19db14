/*
 * Acts as a javax.inject Provider that creates a BackupViewModel whenever get() is called. The
 * constructor packs the nine dependency providers into one array in parameter order. get() asks
 * each of them for its value at call time, so every call builds a new view model from whatever
 * those providers supply then.
 */
package viewmodelfactory;

import app.backup.starter.BackupStarter;
import app.backup.usecase.FoldersUseCase;
import app.backup.usecase.PullTaskContext;
import app.backup.usecase.RepositoryHolder;
import app.backup.viewmodel.BackupViewModel;
import app.notification.BackupNotifier;

import errors.ErrorHandler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import network.NetworkState;

import preferences.AppPreferences;

/**
 * Builds the backup screen's view model from its nine providers, in constructor order; the id
 * chooses the binding.
 */
public class CompositeProviderFactory implements Provider {
    /**
     * Index i holds the i-th constructor parameter, and get() casts by index. Reordering the array
     * without reordering the casts would fail with ClassCastException.
     */
    public final Provider[] providers;
    public final int id;

    public CompositeProviderFactory(Provider dispatcher, Provider notifier, Provider pullTasks, Provider folders,
            Provider repository, Provider starter, Provider preferences, Provider errors, Provider network, int id) {
        this.providers = new Provider[]{dispatcher, notifier, pullTasks, folders, repository, starter, preferences, errors, network};
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new BackupViewModel(
                        (CoroutineDispatcher) providers[0].get(),
                        (BackupNotifier) providers[1].get(),
                        (PullTaskContext) providers[2].get(),
                        (FoldersUseCase) providers[3].get(),
                        (RepositoryHolder) providers[4].get(),
                        (BackupStarter) providers[5].get(),
                        (AppPreferences) providers[6].get(),
                        (ErrorHandler) providers[7].get(),
                        (NetworkState) providers[8].get());
            default:
                // Any id other than 2 ends here with the id as the error message, so an unknown
                // binding never yields null.
                throw new AssertionError(id);
        }
    }
}
