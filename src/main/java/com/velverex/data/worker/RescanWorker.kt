/*
 * Walks the device's folder listing page by page, descends into each subfolder, and keeps every
 * file path it finds as the scanned set. doWork runs the walk, saves the collected paths, posts
 * the finish events and then shows a completion notification. Any exception thrown during the walk
 * ends it before anything is saved. Dependencies are injected from the init block, so they are
 * ready before doWork runs.
 */
package com.velverex.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.model.ListItem as FolderEntry
import events.EventBus
import events.EventType
import events.post
import app.ext.CoroutineUtilsKt.getDeviceName
import logging.Logger
import app.notification.BackupNotifier
import com.norravex.restore.presentation.ui.files.ui.model.FolderPath
import preferences.AppPreferences
import domain.RescanRepository
import app.result.getOrNull
import app.measurement.AppUtils
import javax.inject.Inject

/**
 * Worker that pages through the device's folder listing, collects the file paths
 * and saves them as scanned paths
 *
 */
class RescanWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val appContext = context
    /**
     * Gathers paths across the whole recursive walk; because it is a set, a path listed twice is
     * stored once.
     */
    private val scannedPaths: MutableSet<String> = mutableSetOf()


    @Inject
    lateinit var rescanRepository: RescanRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var fileCatalog: Logger

    @Inject
    lateinit var notificationHelper: BackupNotifier

    /**
     * Must run before any injected field is read, since reading a lateinit field earlier throws.
     */
    init {
        DaggerBackupServiceComponent.factory().create(
            AppUtils.getCoreComponentFromContext(context)
        ).inject(this)
    }

    override suspend fun doWork(): Result {
        rescanFiles()
        notificationHelper.showRescanCompletedNotification(true)
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Lets the work run in the foreground with the rescan progress notification.
        return ForegroundInfo(222, notificationHelper.showRescanNotification())
    }

    private suspend fun findFiles(folderName: String, folderPath: FolderPath?, skip: Int): Unit {
        // A failed page request throws and fails the whole rescan, while a page with null items
        // quietly ends this folder.
        val items =
            (rescanRepository.fetchPage(folderName, folderPath?.path(), skip, 100).getOrNull()
                ?: throw Exception("folder page request failed")).items ?: return
        // a full page means there may be more entries
        if (items.count() == 100) findFiles(folderName, folderPath, skip + 100)

        // Later pages are fetched first through recursion, so this page is handled after them. For
        // example, 250 entries load as pages at skip 0, 100 and 200, and the last page returns 50,
        // which stops the chain.
        items.filterNotNull().forEach {
            when (it) {
                is FolderEntry.DeviceItem -> {
                    val subfolderName = it.name
                    if (subfolderName.isNullOrEmpty()) throw Exception("folder name shouldn't be null or empty")
                    // The child path starts with the current path's name, then appends the names
                    // reached along its parent chain, and ends with the subfolder name. At the top
                    // level it holds only the subfolder name.
                    val newFolderPath = if (folderPath != null) {
                        FolderPath(folderPath.name).apply {
                            var parentFolder: FolderPath = folderPath
                            while (true) {
                                if (parentFolder.parent == null) {
                                    break
                                }
                                parentFolder.parent?.name?.let { name ->
                                    this.append(name)
                                    parentFolder.parent?.let { parent ->
                                        parentFolder = parent
                                    }
                                }
                            }
                            this.append(subfolderName)
                        }
                    } else {
                        FolderPath(subfolderName)
                    }
                    findFiles(folderName, newFolderPath, 0)
                }
                is FolderEntry.FileItem -> {
                    // Files without a path are skipped.
                    it.path?.let { path ->
                        scannedPaths.add(path)
                    }
                }
                // The list's header row is the restore screen's own; the server sends none.
                is FolderEntry.FolderItem -> Unit
            }
        }

    }

    private suspend fun rescanFiles() {
        val folderName = getDeviceName(appContext)
        findFiles(folderName, null, 0)
        // Runs only after the full walk returns, so a failure partway through leaves nothing
        // saved.
        rescanRepository.saveScannedPaths(scannedPaths)
        // Posted only after the save returns, in this order.
        eventBus.post(EventType.RESCAN_FINISHED)
        eventBus.post(EventType.STOP_BACKUP)
        eventBus.post(EventType.ENUMERATE)

    }


}

// The restore screen's FolderPath is a chain from the device's top folder down; the walk above
// calls the next level its parent.
private val FolderPath.parent: FolderPath? get() = child
private val FolderPath.name: String get() = folderName
/**
 * Supplies the folder path string sent with each page request.
 */
private fun FolderPath.path(): String = describeWindowsPath()
