/*
 * Loads the device list when the view model is built and on each later call, and exposes the list
 * or a failure text as read-only state flows. getDevices runs the restore use case in the view
 * model scope, then writes the outcome on the main dispatcher.
 */
package devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result
import error.BusinessErrorType
import usecase.RestoreUseCase

class DevicesViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val restoreUseCase: RestoreUseCase
) : ViewModel() {

    private val _message = MutableStateFlow<String?>(null)
    @JvmField val message: StateFlow<String?> = _message.asStateFlow()

    /**
     * Null until a load succeeds; a failure leaves the last list in place.
     */
    private val _devices = MutableStateFlow<List<String>?>(null)
    @JvmField val devices: StateFlow<List<String>?> = _devices.asStateFlow()

    init {
        getDevices()
    }

    fun getDevices(): Job = viewModelScope.launch {
        val result = restoreUseCase()

        // Publish the outcome on the main dispatcher
        withContext(mainDispatcher) {
            // A failure shows its business error unless that is Default, in which case the raw
            // error's text is used.
            when (result) {
                is Result.Data -> _devices.value = result.value
                is Result.Failure -> _message.value = (if (result.businessError != BusinessErrorType.Default) result.businessError else result.error).toString()
            }
        }
    }
}
