package transfer.events;

import flow.Flow;

/**
 * Same shape as TransferEventSource, for progress events.
 */
public interface ProgressEventSource {
    Flow<TransferEvent> events();
}
