/*
 * Exposes transfer events as a Kotlin coroutine Flow, with the same shape as ProgressEventSource.
 */
package transfer.events;

import kotlinx.coroutines.flow.Flow;

public interface TransferEventSource {
    Flow<TransferEvent> events();
}
