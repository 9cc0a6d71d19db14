package binders

import app.measurement.AppUtils
import bus.BusEvent
import com.norravex.backup.presentation.ui.fragment.BackupFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the backup screen in step with the app's event bus while the screen lives: a stop (asked by
 * the backup settings sheet, or sent at the end of a run or a rescan) stops the backup as the
 * cancel button does, and ENUMERATE counts the folders and photos again.
 */
class BackupSyncLoop(private val fragment: BackupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The bus keeps no past events, so one sent while this isn't collecting is lost. collect
        // never ends by itself, so this runs until the scope is cancelled.
        AppUtils.getCoreComponentFromFragment(fragment).eventBus().events.collect { event ->
            when (event) {
                BusEvent.STOP_BACKUP -> fragment.stopBackup()
                BusEvent.ENUMERATE -> fragment.getViewModel().enumerateFiles()
                else -> Unit
            }
        }
    }
}
