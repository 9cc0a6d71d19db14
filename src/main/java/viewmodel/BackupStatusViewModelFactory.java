package viewmodel;

import javax.inject.Provider;

/** The folder list's view-model factory, as the backup screen's graph names it. */
public final class BackupStatusViewModelFactory extends BackupViewModel2Factory {
    /**
     * This adds nothing of its own, so the same ids apply as in BackupViewModel2Factory.
     */
    public BackupStatusViewModelFactory(Provider dispatcher, Provider useCase, Provider context, int id) {
        super(dispatcher, useCase, context, id);
    }
}
