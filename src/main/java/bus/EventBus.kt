package bus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** One for the app: what is sent reaches whoever collects [events] at that time. */
class EventBus {
    /**
     * There is no replay or buffer: send waits for the current collectors, and with none the event
     * is dropped.
     */
    private val mutableEvents = MutableSharedFlow<BusEvent>()

    val events: SharedFlow<BusEvent> get() = mutableEvents

    suspend fun send(event: BusEvent) = mutableEvents.emit(event)
}
