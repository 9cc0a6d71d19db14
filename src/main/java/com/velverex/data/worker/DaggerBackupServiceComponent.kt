/*
 * Fills RescanWorker's injected fields from an AppComponent. The rescan repository is assembled on
 * each inject call from the database, the credentials, a Retrofit-created SOAP API and the XML
 * holder, while the remaining fields come straight from the component. Instances come only from
 * factory().create(app).
 */
package com.velverex.data.worker

import app.backup.api.BackupServiceApi
import app.cache.protection.ProtectionSyncer
import app.notification.BackupNotifier
import app.provider.DatabaseDaos
import data.repository.RescanRepositoryImpl
import di.AppComponent

/** Injects RescanWorker from the app component, as the generated component would. */
class DaggerBackupServiceComponent private constructor(private val app: AppComponent) {

    fun inject(worker: RescanWorker) {
        // Each inject builds a new repository and protection syncer; nothing is cached between
        // workers.
        worker.rescanRepository = RescanRepositoryImpl(
            ProtectionSyncer(DatabaseDaos(app.appDatabase())),
            app.credentialProvider(),
            app.soapRetrofitHolder().retrofit.create(BackupServiceApi::class.java),
            app.soapXmlHolder(),
        )
        worker.appPreferences = app.appPreferences()
        worker.eventBus = app.eventBus()
        worker.fileCatalog = app.backupStatus()
        worker.notificationHelper = BackupNotifier(app.context())
    }

    class Factory {
        fun create(app: AppComponent) = DaggerBackupServiceComponent(app)
    }

    companion object {
        @JvmStatic
        fun factory() = Factory()
    }
}
