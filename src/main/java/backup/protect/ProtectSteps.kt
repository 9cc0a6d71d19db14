/*
 * Builds the one-file requests for the by-hash and post-upload protect calls, sends each through
 * the repository, and turns its reply stream into the flow the next stage collects. The file and
 * photo steps differ only in their context, log and handler types, and in the key the by-hash
 * handler gets.
 */
package backup.protect

import android.content.Context
import app.backup.data.BackupAndUploadData
import app.backup.data.BackupData
import app.backup.data.FileInformation
import app.ext.CoroutineUtilsKt.getDeviceName
import app.util2.getRootFolderPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import protection.model.ProtectByHashRequestFileModel
import protection.model.ProtectByHashRequestModel
import protection.model.ProtectRequestFileModel
import protection.model.ProtectRequestModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// The protect steps of the backup run. By hash: a file the server already holds is marked
// PROTECTED and reported through the action; only a file whose hash it lacks goes on, for upload.
// After the upload: the uploaded data is protected, and its size goes on.

operator fun ProtectFileByHashContext.invoke(backupData: BackupData, action: suspend (Long) -> Unit): Flow<BackupData> {
    val file = backupData.fileInfo
    // For each reply, the log step runs first when the reply shows the file protected or
    // unchanged; then ProtectByHashInvoke handles the reply with the shared log and local store.
    val replies = backupRepository.observeDetails(protectByHashRequest(context, file)).onEach { reply ->
        if (reply.isProtectedOrUnchanged()) runLog(ProtectFileByHashLambda(this, file, null))
        // A new handler and context are built for each reply, and the file step keys the file by
        // its uri.
        ProtectByHashInvoke(ProtectByHashContext(logger, dbRepository), file.uri, action, file)(reply)
    }
    // The filter and map come after onEach, so replies they drop were already logged and handled;
    // the map pairs what remains with the incoming backupData.
    return ProtectByHashMapFlow(ProtectByHashFilterFlow(replies), backupData)
}

operator fun ProtectImageByHashContext.invoke(backupData: BackupData, action: suspend (Long) -> Unit): Flow<BackupData> {
    val file = backupData.fileInfo
    val replies = backupRepository.observeDetails(protectByHashRequest(context, file)).onEach { reply ->
        if (reply.isProtectedOrUnchanged()) runLog(ProtectImageByHashLambda(this, file, null))
        // The photo step keys the file by fullFilePath instead.
        ProtectByHashInvoke(ProtectByHashContext(logger, dbRepository), file.fullFilePath, action, file)(reply)
    }
    return ProtectByHashMapFlow(ProtectByHashFilterFlow(replies), backupData)
}

/**
 * The isSuccessAt check gates only the log; ProtectFileInvoke receives every reply, and the filter
 * and map then give a Long for this file.
 */
operator fun ProtectFileContext.invoke(uploadData: BackupAndUploadData): Flow<Long> {
    val file = uploadData.backupData.fileInfo
    val replies = backupRepository.observeItems(protectRequest(context, uploadData)).onEach { reply ->
        if (reply.isSuccessAt()) runLog(ProtectFileLambda(this, file, null))
        ProtectFileInvoke(this, file)(reply)
    }
    return ProtectFileMapFlow(ProtectFileFilterFlow(replies), file)
}

/**
 * Same shape as the file step, with the photo handler, log and filter types.
 */
operator fun ProtectImageContext.invoke(uploadData: BackupAndUploadData): Flow<Long> {
    val file = uploadData.backupData.fileInfo
    val replies = backupRepository.observeItems(protectRequest(context, uploadData)).onEach { reply ->
        if (reply.isSuccessAt()) runLog(ProtectImageLambda(this, file, null))
        ProtectImageInvoke(this, file)(reply)
    }
    return ProtectImageMapFlow(ProtectImageFilterFlow(replies), file)
}

/**
 * A single entry, whose size is sent as a decimal string (2048 becomes "2048") and whose root
 * folder is derived from the full path.
 */
private fun protectByHashRequest(context: Context, file: FileInformation) = ProtectByHashRequestModel(
    getDeviceName(context),
    currentTime(),
    listOf(
        ProtectByHashRequestFileModel(
            file.index, file.fileNameWithExt, file.fullFilePath, file.originalFileSize.toString(),
            file.modifiedFileDate, file.fileHash, getRootFolderPath(file.fullFilePath)
        )
    )
)

/** The server finds the upload by its name, "__" and the run's uuid, under the account's path. */
private fun protectRequest(context: Context, uploadData: BackupAndUploadData): ProtectRequestModel {
    // Total and crc32 come from the finished upload; the other fields describe the file as it was
    // found before uploading.
    val parameters = uploadData.backupData.backupParameters
    val file = uploadData.backupData.fileInfo
    return ProtectRequestModel(
        getDeviceName(context),
        currentTime(),
        listOf(
            ProtectRequestFileModel(
                file.index, file.fileNameWithExt, file.fullFilePath, file.originalFileSize.toString(),
                file.modifiedFileDate, file.fileHash, "__${parameters.uuid}", parameters.physicalPath,
                uploadData.uploadData.total, uploadData.uploadData.crc32, getRootFolderPath(file.fullFilePath)
            )
        )
    )
}

/**
 * Device local time to the second, with no fraction and no zone offset.
 */
private fun currentTime(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

/** Runs one of the log steps, written as coroutine bodies (ProtectFileLambda and the others). */
@Suppress("UNCHECKED_CAST")
private suspend fun runLog(body: Any) = (body as suspend (Any?) -> Unit)(null)
