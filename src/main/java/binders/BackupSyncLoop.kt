package binders

import com.norravex.backup.presentation.ui.fragment.BackupFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps the backup screen in step with a backup run that ends while the screen is shown: once the
 * stored backup id is cleared, the folders and photos are scanned again for the new totals.
 */
class BackupSyncLoop(private val fragment: BackupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val localStorage = fragment.localStorage
        var running = localStorage.hasValidBackupUuid()
        while (true) {
            delay(1000)
            val nowRunning = localStorage.hasValidBackupUuid()
            if (running && !nowRunning) {
                fragment.getViewModel().enumerateFiles()
            }
            running = nowRunning
        }
    }
}
