/*
 * Keeps the SettingsRepository it is given and rejects null at construction.
 */
package usecase;

import settings.SettingsRepository;

import app.util2.Preconditions;

public final class ClearDataBaseUseCase {
    public final SettingsRepository settingsRepository;

    public ClearDataBaseUseCase(SettingsRepository settingsRepository) {
        Preconditions.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

}
