/*
 * Maps an index to one of four restore objects, each built from the values of two providers. The
 * index fixes which types those providers must yield.
 */
package factory;

import logging.Logger;
import app.restore.files.FilesPagingSource;
import app.restore.repository.DeviceRepository;

import devices.DevicesViewModel;

import filestore.RepositoryContext;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.FilesRepository;

import strings.StringProvider;

import usecase.RestoreUseCase;

/**
 * Builds one of the restore screens' objects from two providers; index picks which, and with it
 * the types the providers must give.
 */
public class DependencyPairFactory implements Provider<Object> {
    public final Provider first;
    /**
     * Both providers are read on every get, so each call builds a new object unless the caller
     * caches it.
     */
    public final Provider second;
    public final int index;

    public DependencyPairFactory(Provider first, Provider second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object get() {
        // For example, index 8 casts first to CoroutineDispatcher and second to RestoreUseCase; a
        // provider of the wrong type fails with ClassCastException at get, not at construction.
        switch (index) {
            case 5:
                return new FilesPagingSource((FilesRepository) first.get(), (StringProvider) second.get());
            case 6:
                return new RestoreUseCase((DeviceRepository) first.get(), (Logger) second.get());
            case 7:
                return new RepositoryContext((FilesRepository) first.get(), (Logger) second.get());
            case 8:
                return new DevicesViewModel((CoroutineDispatcher) first.get(), (RestoreUseCase) second.get());
            default:
                // Any index other than 5 to 8 fails here, with the index as the message.
                throw new AssertionError(index);
        }
    }
}
