package telbevik;

import settings.SettingsRepository;

import app.util2.Preconditions;

public final class SettingsRepositoryHolder {
    public final SettingsRepository settingsRepository;

    /**
     * A null repository is rejected at construction, so the field is never null.
     */
    public SettingsRepositoryHolder(SettingsRepository settingsRepository) {
        Preconditions.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

}
