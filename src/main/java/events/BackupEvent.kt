package events

import bus.BusEvent

// The rescan worker and the backup settings sheet name the app's one event bus (bus.EventBus) and
// its events (bus.BusEvent) in this package.
typealias EventBus = bus.EventBus
typealias BackupEvent = BusEvent
typealias EventType = BusEvent

/** The rescan worker's name for [bus.EventBus.send]. */
suspend fun bus.EventBus.post(event: BusEvent) = send(event)
