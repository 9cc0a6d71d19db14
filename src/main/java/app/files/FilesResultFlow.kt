/*
 * Wraps a paging flow so that each PagingData it emits gets one FolderItem header, built from
 * mediaType and action, ahead of the first item. Collecting this flow collects the source. Each
 * upstream snapshot passes through CollectorFlow, which inserts the header and forwards the result
 * downstream.
 */
package app.files

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.model.ListItem as DeviceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilesResultFlow(
    private val source: Flow<PagingData<DeviceEvent>>,
    private val mediaType: String,
    private val action: String?
) : Flow<PagingData<DeviceEvent>> {
    override suspend fun collect(collector: FlowCollector<PagingData<DeviceEvent>>) {
        source.collect(CollectorFlow(collector, mediaType, action))
    }

    private class CollectorFlow(
        private val collector: FlowCollector<PagingData<DeviceEvent>>,
        private val mediaType: String,
        private val action: String?
    ) : FlowCollector<PagingData<DeviceEvent>> {
        override suspend fun emit(value: PagingData<DeviceEvent>) {
            // A new header is built for each emitted snapshot.
            val deviceEvent = DeviceEvent.FolderItem(mediaType, action)
            // The header goes only before the first item.
            val result = value.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, _ -> if (before == null) deviceEvent else null }
            collector.emit(result)
        }
    }
}
