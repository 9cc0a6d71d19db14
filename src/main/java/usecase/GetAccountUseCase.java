/*
 * Holds a SettingsRepository and a Logger. Each is checked for null before either field is
 * assigned.
 */
package usecase;

import settings.SettingsRepository;

import app.util2.Preconditions;

import logging.Logger;

public final class GetAccountUseCase  {
    public final Logger logger;
    public final SettingsRepository settingsRepository;

    public GetAccountUseCase(SettingsRepository settingsRepository, Logger logger) {
        Preconditions.checkNotNullParameter(settingsRepository, "settingsRepository");
        Preconditions.checkNotNullParameter(logger, "logger");
        this.settingsRepository = settingsRepository;
        this.logger=logger;

    }
}
