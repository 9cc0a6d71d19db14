package assembly;

import backup.protect.BackupProviderFactory;

import javax.inject.Provider;

/** The files screen's name for BackupProviderFactory: builds the object of the given id from four providers. */
public final class QuadDependencyFactory implements Provider {
    public final BackupProviderFactory delegate;

    /**
     * The id is handed on unchanged; BackupProviderFactory alone decides which object get builds
     * from it.
     */
    public QuadDependencyFactory(Provider a, Provider b, Provider c, Provider d, int id) {
        this.delegate = new BackupProviderFactory(a, b, c, d, id);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
