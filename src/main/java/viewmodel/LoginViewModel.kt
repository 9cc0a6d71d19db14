package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Result
import interactor.LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import preferences.AppPreferences

/**
 * Sign-in screen state. `login` (LoginCoroutine.kt) runs on [dispatcher], the main one, and posts
 * the outcome to [loginState]. The IO dispatcher goes unused: the repository moves the SOAP call
 * to IO itself.
 */
class LoginViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") ioDispatcher: CoroutineDispatcher,
    val preferences: AppPreferences,
    val loginUseCase: LoginUseCase
) : ViewModel() {

    /**
     * Written by login; observers use loginState, which is this same object typed read-only.
     */
    val state = MutableLiveData<LoginState>()

    @JvmField
    val loginState: LiveData<LoginState> = state

    /**
     * Sealed: Success and Error are the only outcomes an observer has to handle.
     */
    sealed class LoginState {
        object Success : LoginState()

        /** A refusal or a failed call; [message] is the failure the error handler words. */
        class Error(@JvmField val message: Result.Failure) : LoginState()
    }
}
