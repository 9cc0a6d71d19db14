/*
 * Implements the component.CoreComponent accessors on top of a DependencyComponent. Most accessors
 * call get on one of that component's provider fields, so whether a call returns a shared or a new
 * object depends on that provider's scope. The context, networkProvider and provider accessors
 * instead return fields held directly. No state is kept here besides the dependency component
 * reference.
 */
package core;

import android.content.Context;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import logging.Logger;
import app.provider.Provider;
import auth.credential.CredentialProvider;
import dependency.DependencyComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nethelper.NetworkHelper;
import network.NetworkProvider;
import prefshelper.PreferencesHelper;
import preferences.AppPreferences;

/** Hands out what the dependency component builds, each from its own provider. */
public final class CoreComponent implements component.CoreComponent {
    /**
     * The source of every value returned below; set once in the constructor.
     */
    public final DependencyComponent dependencyComponent;

    /**
     * The DefaultConstructorMarker argument is ignored; only the dependency component is stored.
     */
    public CoreComponent(DependencyComponent dependencyComponent, DefaultConstructorMarker marker) {
        this.dependencyComponent = dependencyComponent;
    }

    @Override
    public AppPreferences appPreferences() {
        // Each call goes through the provider again, so keeping one instance across calls is left
        // to that provider's scope.
        return dependencyComponent.appPreferencesProvider.get();
    }

    @Override
    public SoapRetrofitHolder soapRetrofitHolder() {
        return dependencyComponent.soapRetrofitHolderProvider.get();
    }

    @Override
    public BackupUploadApi backupUploadApi() {
        return dependencyComponent.backupUploadApiProvider.get();
    }


    @Override
    public Context context() {
        // A plain field read with no provider call, so every call returns the same Context.
        return dependencyComponent.context;
    }

    @Override
    public NetworkProvider networkProvider() {
        // Like context, a direct field read rather than a provider lookup.
        return dependencyComponent.networkProvider;
    }

    @Override
    public Provider provider() {
        return dependencyComponent.provider;
    }

    @Override
    public Logger logger() {
        return dependencyComponent.loggerProvider.get();
    }

    @Override
    public SoapXmlHolder soapXmlHolder() {
        return dependencyComponent.soapXmlHolderProvider.get();
    }

    @Override
    public CredentialProvider credentialProvider() {
        return dependencyComponent.credentialProviderProvider.get();
    }

    @Override
    public ClientInfo clientInfo() {
        return dependencyComponent.clientInfoProvider.get();
    }

    @Override
    public NetworkHelper networkHelper() {
        return dependencyComponent.networkHelperProvider.get();
    }

    @Override
    public PreferencesHelper preferencesHelper() {
        return dependencyComponent.preferencesHelperProvider.get();
    }

    @Override
    public com.norravex.database.AppDatabase appDatabase() {
        return dependencyComponent.appDatabaseProvider.get();
    }

    @Override
    public cache.ResponseCache responseCache() {
        return dependencyComponent.responseCacheProvider.get();
    }
}
