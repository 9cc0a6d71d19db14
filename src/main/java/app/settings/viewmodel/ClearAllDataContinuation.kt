package app.settings.viewmodel

/**
 * Clears the database first, then local storage; if the database call throws, local storage keeps
 * its values.
 */
suspend fun SettingsViewModel.clearAllData() {
    clearDataBaseUseCase()
    localStorage.clear()
}
