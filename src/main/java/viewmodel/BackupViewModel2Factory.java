package viewmodel;

import android.content.Context;

import app.backup.usecase.FoldersUseCase;
import app.backup.viewmodel.BackupViewModel2;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the folder list's view model on the dispatcher, folder use case and Context providers;
 * the id chooses the binding.
 */
public class BackupViewModel2Factory implements Provider {
    public final Provider dispatcher;
    public final Provider useCase;
    public final Provider context;
    public final int id;

    public BackupViewModel2Factory(Provider dispatcher, Provider useCase, Provider context, int id) {
        this.dispatcher = dispatcher;
        this.useCase = useCase;
        this.context = context;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 0 is bound. Any other id is accepted at construction and throws AssertionError
        // only when get is called.
        switch (id) {
            case 0:
                // Every get builds a new view model and asks each provider again.
                return new BackupViewModel2((CoroutineDispatcher) dispatcher.get(), (FoldersUseCase) useCase.get(), (Context) context.get());
            default:
                throw new AssertionError(id);
        }
    }
}
