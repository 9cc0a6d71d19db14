package interactor;

import account.AccountRepositoryImpl;

import logging.Logger;

import javax.inject.Provider;

/**
 * Builds the login use case from the account repository and the logger. The id is the binding's
 * index; the login screen passes 4, the only binding this factory has.
 */
public final class LoginInteractorFactory implements Provider<LoginUseCase> {
    public final Provider repositoryProvider;
    public final Provider loggerProvider;
    public final int id;

    public LoginInteractorFactory(Provider repositoryProvider, Provider loggerProvider, int id) {
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
        // The id is stored, but get ignores it; every call builds a login use case.
        this.id = id;
    }

    @Override
    public LoginUseCase get() {
        // Each call builds a new use case. The providers must yield an AccountRepositoryImpl and a
        // Logger, or the casts throw.
        return new LoginUseCase((AccountRepositoryImpl) repositoryProvider.get(), (Logger) loggerProvider.get());
    }
}
