/*
 * A provider that builds one of three objects from the same dependency provider, chosen by id. Id
 * 1 gives a RepositoryHolder and id 2 a FoldersUseCase, both over a LocalStore, and id 14 gives a
 * BackupNotifier over a Context. Each get builds a new object, and any other id throws
 * AssertionError on get, not at construction.
 */
package data;

import android.content.Context;

import app.backup.usecase.FoldersUseCase;
import app.backup.usecase.RepositoryHolder;
import app.data.repo.LocalStore;
import app.notification.BackupNotifier;

import javax.inject.Provider;

/**
 * Builds one binding from a single dependency provider; the ids are those of SwitchingProvider.
 */
public final class DataFactory implements Provider {
    public final Provider dependency;
    public final int id;

    public DataFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new RepositoryHolder((LocalStore) dependency.get());
            case 2:
                return new FoldersUseCase((LocalStore) dependency.get());
            case 14:
                return new BackupNotifier((Context) dependency.get());
            default:
                throw new AssertionError(id);
        }
    }
}
