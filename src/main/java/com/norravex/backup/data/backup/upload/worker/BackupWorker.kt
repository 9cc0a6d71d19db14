/*
 * Runs one background backup pass as a WorkManager coroutine worker. It posts a foreground
 * notification, records the run id in preferences, and starts with the image upload flow. When an
 * upload flow ends, its onCompletion checks the network and the backup-state preference,
 * re-enumerates sources and starts another image or file pass, so the two phases alternate until
 * the queues are empty, the network drops or backup is off. Upload events feed counters on a
 * BackupStatsLogger, which is sent once the chain returns to doWork; the worker then sends
 * STOP_BACKUP on the bus and clears the run id.
 */
package com.norravex.backup.data.backup.upload.worker

import pull.ImagesPullManager
import pull.FilesPullManager as FilePullManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import backupandroid.trustboxbackup.com.R
import processor.BackupEvent
import processor.FilesBackupProcessor
import processor.ImagesBackupProcessor
import app.data.repo.ItemRepository
import app.data.repo.LocalStore
import di.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.notification.BackupNotifier
import network.NetworkState
import app.backup.BackupStatsLogger
import bus.BusEvent
import bus.EventBus
import utils.getCoreComponentFromContext
import utils.notNull
import preferences.AppPreferences
import logging.Logger

class BackupWorker(
	private val appContext: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject lateinit var filesBackupProcessor: FilesBackupProcessor
    @Inject lateinit var imageBackupProcessor: ImagesBackupProcessor
    @Inject lateinit var notificationHelper: BackupNotifier

    @Inject lateinit var filePullManager: FilePullManager
    @Inject lateinit var imagePullManager: ImagesPullManager
    @Inject lateinit var backupRepository: ItemRepository
    @Inject lateinit var dbRepository: LocalStore

    @Inject lateinit var localStorage: AppPreferences
    @Inject lateinit var networkState: NetworkState
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var logger: Logger

	/**
	 * Path from the last Skipped event, reset to null by Found; the catch block in backupFiles
	 * reads it to pick the file to mark.
	 */
	var currentFilePath: String? = null
	/**
	 * Skip counts per path, held only by this worker instance, so every path starts again at zero
	 * in a new run.
	 */
	private val attemptCounts = mutableMapOf<String, Int>()
    /**
     * Built in doWork rather than injected because it needs the work id, so it must be set before
     * any upload flow increments its counters.
     */
    lateinit var logEventUtil: BackupStatsLogger

	init {
        // Injection runs in the constructor, before WorkManager calls doWork or getForegroundInfo,
        // which both read these fields.
        getCoreComponentFromContext<AppComponent>(appContext).inject(this)
	}

	override suspend fun doWork(): Result {

        // A fresh logger per run keeps this run's counters apart from earlier runs; the image and
        // file event handlers add to it.
        logEventUtil = BackupStatsLogger(
            appContext,
            localStorage,
            backupRepository,
            id.toString()
        )

        logger.start()

        notificationHelper.clearNotification()

        showForegroundNotification()

        // Marks this run as active in preferences for as long as doWork runs.
        localStorage.backupUuid = id.toString()
        // Cancelling the work ends doWork with an exception, past the line that clears the id below.
        currentCoroutineContext()[Job]?.invokeOnCompletion { if (it is CancellationException) localStorage.backupUuid = null }

        // Returns only after the whole chain of image and file passes has finished, because each
        // pass starts the next one from its onCompletion.
        backupImages()

        logEventUtil.sendLogEvent()

        logger.stop()
        logger.e("event - stop backup")
        eventBus.send(BusEvent.STOP_BACKUP)

        localStorage.backupUuid = null

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val helper = notificationHelper
        val notification = NotificationCompat.Builder(helper.ctx, "process_backup")
            .setContentTitle(helper.ctx.getString(R.string.backup_notification_title))
            .setSmallIcon(android.R.drawable.stat_sys_upload_done)
            .setColor(helper.ctx.getColor(R.color.notification_icon))
            .setOngoing(true)
            .build()
        // A fixed notification id means each call replaces the same ongoing notification instead
        // of adding a new one.
        return ForegroundInfo(111, notification)
    }

    /**
     * Uploads only when the local store reports a non-zero count; otherwise it posts the completed
     * notification and does not reach processFileQueue.
     */
    suspend fun backupFiles() {
        logger.e("backup files")
        if (dbRepository.getCount() > 0)
            filesBackupProcessor.process()
                .onEach { event ->
                    when (event) {
                        is BackupEvent.Uploaded -> {
                            logEventUtil.uploadedFiles++
                            logEventUtil.uploadedBytes += event.size
                        }
                        is BackupEvent.Skipped -> {
                            currentFilePath = event.path
                            val size = event.size
                            currentFilePath?.let { path ->
                                val previousAttempts = attemptCounts[path] ?: 0
                                // previousAttempts is read before the increment, so the check
                                // below first passes on the twelfth Skipped event for a path
                                // (previousAttempts 11, attempts 12). It passes again on every
                                // later skip, each time marking the path and adding to the skipped
                                // totals.
                                val attempts = previousAttempts + 1
                                attemptCounts[path] = attempts
                                logger.e("attempts - $attempts")
                                // a file that keeps failing is marked as not supported
                                if (previousAttempts > 10) {
                                    logger.e("attempts more then 10 - $path")
                                    logger.e("mark us NOT SUPPORTED - $path")
                                    dbRepository.markUnsupported(path)
                                    logEventUtil.skippedItems++
                                    logEventUtil.skippedBytes += size
                                }
                            }
                        }
                        is BackupEvent.Found -> {
                            // Clearing the path here ties a later error only to a file whose last
                            // event was Skipped.
                            currentFilePath = null
                            logEventUtil.totalFiles++
                            logEventUtil.totalBytes += event.size
                        }
                    }
                }
                .catch { t ->
                    logger.e("Network available - ${networkState.isConnected()}")
                    // The catch consumes the error, so the flow completes normally and
                    // onCompletion still runs processFileQueue.
                    logger.error(t, "files : error")
                    logger.e(t.toString())
                    // Flow catch receives any Throwable, including errors such as
                    // OutOfMemoryError. Only this case marks the current path through
                    // markUnsupported, so that file is not retried the same way.
                    if (t is OutOfMemoryError) {
                        if(currentFilePath.notNull) {
                            currentFilePath?.let { path ->
                                logger.e("mark us NOT SUPPORTED - $path")
                                dbRepository.markUnsupported(path)
                            }
                        }
                    }
                }
                .onCompletion {
                    logger.e("files : end")
                    // Runs after normal completion or after the catch above, and continues with
                    // the next file or image pass.
                    processFileQueue()
                }
                .collect()
        else
            showCompletedNotification()
    }

    /**
     * Counts only Found and Uploaded events and ignores all others. Errors are logged and
     * consumed, so processImageQueue still runs afterwards.
     */
    suspend fun backupImages() {
        logger.e("backup images")
        imageBackupProcessor.process()
            .onEach { event ->
                when (event) {
                    is BackupEvent.Found -> {
                        logEventUtil.totalFiles++
                        logEventUtil.totalBytes += event.size
                    }
                    is BackupEvent.Uploaded -> {
                        logEventUtil.uploadedFiles++
                        logEventUtil.uploadedBytes += event.size
                    }
                    else -> {}
                }
            }
            .catch { t ->
                logger.e("Network available - ${networkState.isConnected()}")
                logger.error(t, "images : error")
                logger.e(t.toString())
            }
            .onCompletion {
                logger.e("images : end")
                processImageQueue()
            }
            .collect()
    }

    fun showPausedNotification() {
        logger.e("notification - paused")
        with(notificationHelper) {
            // The state check means repeated calls post this notification only once, until some
            // other value is set on the notifier state.
            if (state != 3) {
                state = 3
                showNotification(
                    R.string.backup_paused_title,
                    R.string.backup_paused_text,
                    R.drawable.ic_pause
                )
            }
        }
    }

    fun showCompletedNotification() {
        logger.e("notification - completed")
        with(notificationHelper) {
            // The same guard as in showPausedNotification, checked against this notification's own
            // state value.
            if (state != 2) {
                state = 2
                showNotification(
                    R.string.backup_completed_title,
                    R.string.backup_completed_text,
                    R.drawable.ic_ok
                )
            }
        }
    }

    suspend fun enumerateImages() {
        logger.e("enumerate images")
        // When imagesUserChose is false nothing is enumerated, so later pending-image counts only
        // reflect earlier enumerations.
        if (localStorage.imagesUserChose) {
            imagePullManager.pull().collect()
        } else {
            logger.e("images switch is off")
        }
    }

    /**
     * Refreshes the file list and uploads again while files remain. When none remain it enumerates
     * images and either starts an image pass or posts the completed notification. Each upload
     * branch calls back into this chain, so the calls nest until a queue is empty, the network is
     * down or isBackupState is false.
     */
    private suspend fun processFileQueue() {
        logger.e("check remain to protect files")

        if (networkState.isConnected()) {
            if (localStorage.isBackupState) {
                logger.e("backup state is ON")
                showPausedNotification()
                logger.e("enumerate files")
                // Collecting pull() to the end refreshes the local store before getPendingFiles
                // reads it.
                filePullManager.pull().collect()
                val filesCount = dbRepository.getPendingFiles().size
                if (filesCount > 0) {
                    logger.e("files for backup - $filesCount")
                    backupFiles()
                } else {
                    logger.e("no files for backup")
                    enumerateImages()
                    val imagesCount = dbRepository.getPendingImages().size
                    if (imagesCount > 0) {
                        logger.e("images for backup - $imagesCount")
                        backupImages()
                    } else {
                        logger.e("no images for backup")
                        showCompletedNotification()
                    }
                }
            } else
                logger.e("backup state is off")
        } else {
            logger.e("not connected to network")
            showPausedNotification()
        }
    }

    /**
     * Works like processFileQueue but for images. When no images remain it moves on to backupFiles
     * rather than posting the completed notification, so completion is reached from the file side.
     */
    private suspend fun processImageQueue() {
        logger.e("check remain to protect images")

        if (networkState.isConnected()) {
            if (localStorage.isBackupState) {
                logger.e("backup state is ON")
                showPausedNotification()
                enumerateImages()
                val imagesCount = dbRepository.getPendingImages().size
                if (imagesCount > 0) {
                    logger.e("images for backup - $imagesCount")
                    backupImages()
                } else {
                    logger.e("no images for backup")
                    backupFiles()
                }
            } else
                logger.e("backup state is off")
        } else {
            logger.e("not connected to network")
            showPausedNotification()
        }
    }

    /**
     * If setForeground throws IllegalStateException, the error is only logged and the backup goes
     * on without foreground status.
     */
    private suspend fun showForegroundNotification(){
        try {
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            logger.e("Foreground notification exception : $e")
        }
    }
}
