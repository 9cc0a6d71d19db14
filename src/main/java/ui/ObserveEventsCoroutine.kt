/*
 * Collects backup events from the dialog's event bus and re-enables the rescan button once a
 * rescan has finished.
 */
package ui

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog
import events.BackupEvent
import kotlinx.coroutines.flow.collectLatest

// ✅ Observe backup events
suspend fun BackupSettingsSheetDialog.ObserveEventsCoroutine() {
    eventBus.events.collectLatest { event ->
            if (event == BackupEvent.RESCAN_FINISHED) {
                getBinding().rescanBt.isEnabled = true
            }
    }
}
