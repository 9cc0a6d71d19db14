/*
 * Exposes a stream of transfer events as a Kotlin coroutine Flow.
 */
package transfer.events;

import kotlinx.coroutines.flow.Flow;

public interface ProgressEventSource {
    Flow<TransferEvent> events();
}
