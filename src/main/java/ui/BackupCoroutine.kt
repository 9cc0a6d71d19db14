/*
 * Sends a stop-backup event through the dialog's event bus.
 */
package ui

import com.norravex.settings.presentation.ui.BackupSettingsSheetDialog
import events.BackupEvent

// ✅ Stop backup
suspend fun BackupSettingsSheetDialog.BackupCoroutine() {
    eventBus.send(BackupEvent.STOP_BACKUP)
}
