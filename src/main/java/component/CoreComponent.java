/*
 * Declares the core dependencies, each as a no-argument accessor, so other components read them
 * without knowing how they are built. core.CoreComponent implements every accessor by delegating
 * to a DependencyComponent.
 */
package component;

import android.content.Context;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import logging.Logger;
import app.provider.Provider;
import auth.credential.CredentialProvider;
import nethelper.NetworkHelper;
import network.NetworkProvider;
import prefshelper.PreferencesHelper;
import preferences.AppPreferences;

/** The core dependencies that the app component and the providers in app/di/providers read. */
public interface CoreComponent {
    AppPreferences appPreferences();

    SoapRetrofitHolder soapRetrofitHolder();

    BackupUploadApi backupUploadApi();


    Context context();

    NetworkProvider networkProvider();

    Provider provider();

    Logger logger();

    SoapXmlHolder soapXmlHolder();

    CredentialProvider credentialProvider();

    ClientInfo clientInfo();

    NetworkHelper networkHelper();

    PreferencesHelper preferencesHelper();

    /**
     * Fully qualified because AppDatabase is not among the imports.
     */
    com.norravex.database.AppDatabase appDatabase();

    cache.ResponseCache responseCache();
}
