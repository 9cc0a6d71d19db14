package app.settings.viewmodel

import app.result.dataOrNull
import app.result.isFailure

/**
 * On failure, or when success carries no data, nothing is stored and the UI state stays unchanged.
 */
suspend fun SettingsViewModel.remoteUserState(userId: String, authToken: String) {
    val remoteStateResult = getAccountUseCase(userId, authToken)
    if (!remoteStateResult.isFailure()) {
        remoteStateResult.dataOrNull()?.let {
            with(localStorage) {
                setAccountId(it.id)
                setUserId(userId)
                setAuthToken(authToken)
                setName(it.name)
                setNameTime(it.nameTime)
                setInfo(it.info)
                setPicture(it.picture)
                setPictureTime(it.pictureTime)
                setPublic(it.public)
            }

            // Success is only reported after every account field has been written to local
            // storage.
            updateState(
                SettingsUiState.Success
            )
        }
    }

}
