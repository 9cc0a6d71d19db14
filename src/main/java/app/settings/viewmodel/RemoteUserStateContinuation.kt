/*
 * Fetches the account for the given credentials and, when a non-null value comes back, copies its
 * profile and storage fields into local storage.
 */
package app.settings.viewmodel

import app.result.Result
import auth.AuthResultCode
import usecase.invoke

suspend fun SettingsViewModel.remoteUserState(userId: String, password: String) {
    val remoteStateResult = getAccountUseCase(userId, password)
    if (remoteStateResult is Result.Data) {
        remoteStateResult.value?.let {
            with(localStorage) {
                setFirstName(it.firstName)
                setEmail(it.email)
                setAuthToken(it.authToken)
                setSizeText(it.sizeText)
                setSizeMb(it.sizeMb)
                setUsedSpace(it.usedSpace)
            }

            // Success is reported only after every field is stored; any other result or a null
            // value updates no state.
            updateState(
                AuthResultCode.Success
            )
        }
    }

}
