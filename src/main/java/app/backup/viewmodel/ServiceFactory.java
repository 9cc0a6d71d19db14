/*
 * Provider that builds one of five dependency types from three other providers, chosen by the
 * typeIndex given at construction: 0 gives a BackupViewModel2, 1 an AccountRepositoryImpl, 2 a
 * DeviceRepositoryImpl, 3 a FilesRepositoryImpl, and any other value a ScanStateViewModel. Each
 * get call pulls one value from each provider in order, casts them to what the chosen constructor
 * takes and returns a new instance, so nothing is cached between calls.
 */
package app.backup.viewmodel;

import account.AccountRepositoryImpl;

import accountapi.AccountSoapApi;

import android.content.Context;

import app.backup.api.BackupServiceApi;

import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import app.restore.devices.DeviceRepositoryImpl;

import app.restore.files.FilesRepositoryImpl;

import kotlinx.coroutines.CoroutineDispatcher;

import network.NetworkState;

import preferences.AppPreferences;

import rescan.RescanStarter;

import auth.credential.CredentialProvider;

import app.settings.viewmodel.ScanStateViewModel;

import app.backup.usecase.FoldersUseCase;

import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    /**
     * Fixed at construction; it decides both the type returned and how the three providers' values
     * are cast, so the providers must be passed in the order that index expects.
     */
    public final int typeIndex;
    /**
     * Meaning depends on the index: dispatcher for 0, client info for 1, backup API for 2,
     * credential provider for 3, rescan starter otherwise.
     */
    public final Provider firstProvider;
    /**
     * Use case for 0, SOAP XML holder for 1 and 2, backup API for 3, preferences otherwise.
     */
    public final Provider secondProvider;
    /**
     * Context for 0, account API for 1, credential provider for 2, SOAP XML holder for 3, network
     * state otherwise.
     */
    public final Provider thirdProvider;

    // typeIndex selects which dependency is built from the three providers
    @Override
    public Object get() {
        // A provider of the wrong type is only noticed here, as a ClassCastException on get, not
        // when the factory is constructed.
        switch (this.typeIndex) {

            case 0: {
                Object object1 = this.firstProvider.get();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) object1;
                Object object2 = this.secondProvider.get();
                FoldersUseCase useCase = (FoldersUseCase) object2;
                Object object3 = this.thirdProvider.get();
                return new BackupViewModel2(dispatcher, useCase, (Context) object3);
            }

            case 1: {
                Object object1 = this.firstProvider.get();
                ClientInfo clientInfo = (ClientInfo) object1;
                Object object2 = this.secondProvider.get();
                SoapXmlHolder soapXmlHolder = (SoapXmlHolder) object2;
                Object object3 = this.thirdProvider.get();
                AccountSoapApi accountSoapApi
                        = (AccountSoapApi) object3;
                return new AccountRepositoryImpl(clientInfo, soapXmlHolder, accountSoapApi);
            }

            case 2: {
                Object object1 = this.firstProvider.get();
                BackupServiceApi backupServiceApi = (BackupServiceApi) object1;
                Object object2 = this.secondProvider.get();
                SoapXmlHolder soapXmlHolder = (SoapXmlHolder) object2;
                Object object3 = this.thirdProvider.get();
                CredentialProvider userSession = (CredentialProvider) object3;
                return new DeviceRepositoryImpl(backupServiceApi, soapXmlHolder, userSession);
            }

            // Same three kinds of dependency as case 2 but in another order: credentials first,
            // backup API second, SOAP holder last.
            case 3: {
                Object object1 = this.firstProvider.get();
                CredentialProvider userSession = (CredentialProvider) object1;
                Object object2 = this.secondProvider.get();
                BackupServiceApi backupServiceApi = (BackupServiceApi) object2;
                Object object3 = this.thirdProvider.get();
                SoapXmlHolder soapXmlHolder = (SoapXmlHolder) object3;
                return new FilesRepositoryImpl(userSession, backupServiceApi, soapXmlHolder);
            }

            // Negative indexes and any above 3 land here too.
            default: {
                Object object1 = this.firstProvider.get();
                RescanStarter rescanStarter = (RescanStarter) object1;
                Object object2 = this.secondProvider.get();
                AppPreferences preferences = (AppPreferences) object2;
                Object object3 = this.thirdProvider.get();
                NetworkState networkMonitor = (NetworkState) object3;
                return new ScanStateViewModel(rescanStarter, preferences, networkMonitor);
            }
        }
    }

    /**
     * Every branch stores the three providers the same way, so only typeIndex tells the kinds
     * apart.
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int typeIndex) {
        this.typeIndex = typeIndex;
        switch (typeIndex) {
            case 0:
            case 1:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                return;
            case 2:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                return;

            case 3:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                return;

            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                return;
        }
    }
}
