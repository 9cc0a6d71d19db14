package transfer.events;

import flow.Flow;

/**
 * Exposes transfer events as a Flow.
 */
public interface TransferEventSource {
    Flow<TransferEvent> events();
}
