/*
 * Wires one backup run. It builds a single repository, a dispatcher limited to one task at a time
 * and a network monitor, shares these and the component's local store between the file and photo
 * processors, and assigns the processors and the shared parts to the worker's fields. Each call of
 * inject builds a fresh repository, network state and processors.
 */
package com.norravex.backup.data.backup.upload.worker

import app.backup.file.FileBackupProcessorImpl
import app.backup.file.FileUpload
import app.backup.image.ImageBackupProcessor
import app.backup.image.ImageUpload
import app.data.repo.ItemRepository
import app.data.repo.LocalStore
import app.notification.BackupNotifier
import backup.protect.ProtectFileByHashContext
import backup.protect.ProtectFileContext
import backup.protect.ProtectImageByHashContext
import backup.protect.ProtectImageContext
import backup.repository.BackupRepositoryImpl
import di.AppComponent
import dralavex.BackupSoapApi
import kotlinx.coroutines.Dispatchers
import network.NetworkState

/** Builds the backup run's chain from the app component's parts and hands it to the worker. */
class BackupWorkerInjector(private val component: AppComponent) {

    fun inject(worker: BackupWorker) {
        val context = component.context()
        val logger = component.logger()
        val preferences = component.appPreferences()
        val session = component.credentialProvider()
        // The SOAP interface is created from the component's Retrofit instance on each inject
        // call.
        val soapApi = component.soapRetrofitHolder().retrofit.create(BackupSoapApi::class.java)
        val repository: ItemRepository = BackupRepositoryImpl(
            session, component.clientInfo(), component.backupUploadApi(), soapApi, component.soapXmlHolder(), logger
        )
        val store: LocalStore = component.localStore()
        val network = NetworkState(context)
        // One coroutine at a time: the chunk streams count, from the coroutines they launch, the
        // chunks they have handed over, and close their channel when the count is reached.
        val io = Dispatchers.IO.limitedParallelism(1)

        // The file and photo processors share io, the repository and the store, so the single-task
        // limit holds across both.
        worker.filesBackupProcessor = FileBackupProcessorImpl(
            io, repository, ProtectFileByHashContext(context, repository, store, logger), store, session,
            FileUpload(context, repository, store, network, logger), ProtectFileContext(repository, store, logger, context), logger
        )
        // Of the two chains, only the photo chain also receives the app preferences.
        worker.imageBackupProcessor = ImageBackupProcessor(
            io, repository, ProtectImageByHashContext(context, repository, store, logger), preferences, store, session,
            ImageUpload(repository, store, network, logger), ProtectImageContext(context, repository, store, logger), logger
        )
        worker.notificationHelper = BackupNotifier(context)
        worker.filePullManager = component.filesPullManager()
        worker.imagePullManager = component.imagesPullManager()
        // The worker's own repository, store and network are the same instances the processors
        // use.
        worker.backupRepository = repository
        worker.dbRepository = store
        worker.localStorage = preferences
        worker.networkState = network
        worker.eventBus = component.eventBus()
        worker.logger = logger
    }
}
