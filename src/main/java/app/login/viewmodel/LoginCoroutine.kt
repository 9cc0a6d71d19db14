/*
 * Runs the login use case, then switches to the view model's dispatcher to update state. On
 * failure it publishes an Error state that holds the failure. On success it saves the credentials
 * and account details into preferences and then publishes Success.
 */
package app.login.viewmodel

import app.result.Result
import app.result.getOrNull
import app.result.isFailure
import kotlinx.coroutines.withContext
import viewmodel.LoginViewModel
import viewmodel.LoginViewModel.LoginState

suspend fun LoginViewModel.login(
    userName: String,
    userPassword: String
) {
    // The use case runs in the caller's context, before the switch to the dispatcher.
    val result = loginUseCase.execute(userName, userPassword)

    withContext(dispatcher) {
        if (result.isFailure) {
            state.value = LoginState.Error(result as Result.Failure)
        } else {
            val accountInfo = result.getOrNull()
                ?: return@withContext
            preferences.userName = userName
            preferences.userPassword = userPassword
            preferences.backupServerUrl = accountInfo.backupServerUrl
            preferences.firstName = accountInfo.firstName
            preferences.email = accountInfo.email
            preferences.authToken = accountInfo.authToken
            preferences.sizeText = accountInfo.sizeText
            preferences.sizeMb = accountInfo.sizeMb
            preferences.usedSpace = accountInfo.usedSpace
            // Success is published only after all the preference writes above.
            state.value = LoginState.Success
        }
    }
}
