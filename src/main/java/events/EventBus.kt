package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The app-wide bus: one instance, shared by the workers and the screens. */
class EventBus {
    private val mutableEvents = MutableSharedFlow<BackupEvent>(extraBufferCapacity = 16)

    /** Events sent from now on; nothing is replayed to a late collector. */
    val events: SharedFlow<BackupEvent> = mutableEvents.asSharedFlow()

    suspend fun send(event: BackupEvent) = mutableEvents.emit(event)

    /** The rescan worker's name for [send]. */
    suspend fun post(event: BackupEvent) = send(event)
}
