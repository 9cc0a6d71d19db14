/*
 * Wipes the database through its use case, then clears local storage.
 */
package app.settings.viewmodel

import usecase.invoke

suspend fun SettingsViewModel.clearAllData() {
    clearDataBaseUseCase()
    localStorage.clear()
}
