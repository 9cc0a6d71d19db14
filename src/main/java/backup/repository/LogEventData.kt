package backup.repository

import com.norravex.common.data.soap.model.log.Event as SoapEvent

/** The LogEvent's event by field name; its two namespace fields take their defaults. */
internal fun Event(
    accountName: String, accountType: String, backupDuration: Long, backupId: String, backupSummary: String,
    clientDate: String, clientVersion: String, errorFilesCount: Int, errorFilesSize: Long,
    eventBackupType: String, eventType: String, isScheduled: Boolean, progress: String, serverDate: String,
    systemName: String, totalFilesCount: Int, totalFilesSize: Long, unchangedFilesCount: Int,
    unchangedFilesSize: Long, uploadedCount: Int, uploadedSize: Long,
): SoapEvent = SoapEvent(
    null, null, accountName, accountType, backupDuration, backupId, backupSummary, clientDate, clientVersion,
    errorFilesCount, errorFilesSize, eventBackupType, eventType, isScheduled, progress, serverDate, systemName,
    totalFilesCount, totalFilesSize, unchangedFilesCount, unchangedFilesSize, uploadedCount, uploadedSize, 3
)
