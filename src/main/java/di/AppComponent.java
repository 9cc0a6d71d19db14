package di;

import android.content.Context;
import android.content.res.Resources;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import logging.Logger;
import app.provider.Provider;
import auth.credential.CredentialProvider;
import dialogs.DialogProvider;
import images.ImageProvider;
import messages.MessageProvider;
import navigator.NavigatorComponent;
import network.NetworkProvider;
import preferences.AppPreferences;
import strings.StringProvider;

/** The app-wide component that screens and workers take their dependencies from. */
public interface AppComponent extends NavigatorComponent {
    AppPreferences appPreferences();

    SoapRetrofitHolder soapRetrofitHolder();

    BackupUploadApi backupUploadApi();

    Context context();

    Resources resources();

    MessageProvider messageProvider();

    DialogProvider dialogProvider();

    NetworkProvider networkProvider();

    /**
     * This Provider is app.provider.Provider, not javax.inject.Provider.
     */
    Provider provider();

    ImageProvider imageProvider();

    Logger logger();

    SoapXmlHolder soapXmlHolder();

    CredentialProvider credentialProvider();

    StringProvider stringProvider();

    ClientInfo clientInfo();

    /** Words failed calls for the screens (sign-in). */
    errors.ErrorHandler errorHandler();

    // Backup screen: the folders, files and photos tables, and the backup log.
    com.norravex.database.AppDatabase appDatabase();

    /**
     * It has the same Logger type as logger(), so callers tell the two apart only by method name.
     */
    logging.Logger backupStatus();

    // Backup run: the event bus, the files and photos store, the pull managers, and the worker,
    // whose chain BackupWorkerInjector builds from these accessors.
    bus.EventBus eventBus();

    app.data.repo.LocalStore localStore();

    pull.FilesPullManager filesPullManager();

    pull.ImagesPullManager imagesPullManager();

    /**
     * This fills the worker's injected fields; it must run before the worker reads them.
     */
    void inject(com.norravex.backup.data.backup.upload.worker.BackupWorker worker);

    // Backup settings sheet: the phone's connection (the sheet's component calls it settingsStore).
    network.NetworkState settingsStore();

    provider.DataProvider dataProvider();
}
