/*
 * Gathers counters for one backup run and, when asked, stores them as a single LogEvent through
 * the item repository. Callers update the public counters while the backup runs. The duration runs
 * from when the logger is created until sendLogEvent is called. When no auth token is stored,
 * sendLogEvent records only the duration and logs nothing.
 */
package app.backup

import android.content.Context
import app.data.repo.ItemRepository
import app.ext.CoroutineUtilsKt.getDeviceName
import appinfo.getAppInfo
import preferences.AppPreferences
import protection.model.LogEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BackupStatsLogger(
    private val context: Context,
    private val accountRepository: AppPreferences,
    private val logRepository: ItemRepository,
    private val backupId: String
) {
    /**
     * Set when the logger is created; reassigning it before sendLogEvent moves the start of the
     * measured duration.
     */
    var startTimeMillis: Long = System.currentTimeMillis()
    var totalFiles: Int = 0
    var totalBytes: Long = 0L
    var uploadedFiles: Int = 0
    var uploadedBytes: Long = 0L
    var skippedItems: Int = 0
    var skippedBytes: Long = 0L
    var durationSeconds: Long = 0L

    suspend fun sendLogEvent() {
        // Whole seconds, truncated: 2,999 ms gives 2. It is computed before the token check, so it
        // updates even when no event is sent.
        durationSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
        val onlineToken = accountRepository.authToken
        // Null and empty tokens both return here, because isNotEmpty() on a null token yields
        // null, which is not true.
        if (onlineToken?.isNotEmpty() != true) return

        // Everything counted but not uploaded counts as unchanged: 10 total and 4 uploaded give 6.
        // Skipped items are not subtracted.
        val unchangedFiles = totalFiles - uploadedFiles
        val unchangedBytes = totalBytes - uploadedBytes

        val appInfo = getAppInfo(context)
        val extInfo = accountRepository.userName
        val deviceName = getDeviceName(context)
        val startTimeNow = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

        val actionComment = "Statistics for backup started on ${startTimeNow} " +
                "Backup completed. " +
                "Uploaded ${uploadedFiles} file(s), " +
                "unchanged ${totalFiles - uploadedFiles}, " +
                "skipped ${skippedItems} item(s), " +
                "failed 0 file(s)."

        val currentDateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

        // The arguments are positional, so their order must match the LogEvent constructor; the
        // inline comments name each slot.
        val event = LogEvent(
            /* actionType = */ "BackupAccount",
            /* onlineToken = */ onlineToken,
            /* unchangedFiles = */ unchangedFiles,
            /* unchangedBytes = */ unchangedBytes,
            /* bkpTypeName = */
            "Online",
            /* appInfo = */ appInfo,
            /* actionComment = */ actionComment,
            /* allowLowSpace = */ false,
            /* totalFiles = */ totalFiles,
            /* totalSkippedItems = */ skippedItems,
            /* totalBytes = */ totalBytes,
            /* totalSkippedBytes = */ skippedBytes,
            /* durationSms = */ durationSeconds,
            /* actionName = */ "BackupAccount",
            /* extInfo = */ extInfo,
            /* deviceInfo = */
            deviceName,
            /* newTs = */ currentDateTime,
            /* prevTs = */ "2001-01-01T00:00:00.000",
            /* sentBytes = */ uploadedBytes,
            /* uploadedFiles = */ uploadedFiles,
            /* backupTitle = */ "BackupCompleted", // Hardcoded
            /* backupGuid = */
            backupId,
            /* totalAction = */ "100" // Hardcoded
        )
        logRepository.insertRecord(event)
    }
}
