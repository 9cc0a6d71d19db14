package app.backup.util

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel

/** Sends unless the channel was closed meanwhile; a closed channel drops the element. */
suspend fun <E> SendChannel<E>.safeSend(element: E) {
    try {
        send(element)
    } catch (e: ClosedSendChannelException) {
    }
}
