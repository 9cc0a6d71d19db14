package backup;

import javax.inject.Provider;

import viewmodelfactory.CompositeProviderFactory;

/** The folder screen's name for CompositeProviderFactory: builds the backup screen's view model. */
public final class BackupFactory extends CompositeProviderFactory {
    public BackupFactory(Provider dispatcher, Provider notifier, Provider pullTasks, Provider folders,
            Provider repository, Provider starter, Provider preferences, Provider errors, Provider network, int id) {
        // The arguments are passed on in this order, so they must match CompositeProviderFactory's
        // constructor parameter for parameter.
        super(dispatcher, notifier, pullTasks, folders, repository, starter, preferences, errors, network, id);
    }
}
