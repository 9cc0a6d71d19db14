/*
 * Serves the app's dependencies from two sources: the core component and the ProtectFileContext
 * module. Most accessors forward to one of them and turn a null answer into a
 * NullPointerException. ClientInfo and Navigator come through providers set up in the constructor.
 * The event bus is created on first use and then shared, while the store, pull managers, error
 * handler and network state are built new on every call. The backup worker gets its fields from a
 * BackupWorkerInjector built over this component.
 */
package component2;

import android.content.Context;
import android.content.res.Resources;

import com.norravex.common.data.soap.model.request.account.ClientInfo;

import app.backup.db.IndexedFactory;
import app.navigation.NavigatorProvider;
import logging.Logger;
import auth.credential.CredentialProvider;
import caching.CachedProvider;
import component.ProtectFileContext;
import core.CoreComponent;
import dialogs.DialogProvider;
import images.ImageProvider;
import messages.MessageProvider;
import navigator.Navigator;
import network.NetworkProvider;
import preferences.AppPreferences;
import strings.StringProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    /**
     * Source of resources, strings, images, messages and dialogs.
     */
    public final ProtectFileContext appModule;
    /**
     * Source of preferences, context, network, logging, SOAP and database objects.
     */
    public final CoreComponent coreComponent;
    /**
     * Inputs to the ClientInfo factory; each get() reads through to the core component.
     */
    public Provider<Context> contextProvider;
    public Provider<AppPreferences> apiProvider;
    public Provider<ClientInfo> clientInfoProvider;
    public Provider<Navigator> serviceProvider;

    public AppComponentImpl(CoreComponent coreComponent, ProtectFileContext protectFileContext, DataModule dataModule) {
        this.appModule = protectFileContext;
        this.coreComponent = coreComponent;
        this.contextProvider = new ContextProvider(coreComponent);
        this.apiProvider = new ApiProvider(coreComponent);
        // The factory receives the providers, not their values, so nothing is read from the core
        // component at this point.
        Provider clientInfoFactory = new IndexedFactory(this.contextProvider, this.apiProvider, 9);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // A factory that is already a CachedProvider is used as is, so it is never wrapped twice;
        // otherwise it is wrapped in a new one. clientInfo() calls get() on whichever results.
        this.clientInfoProvider = !(clientInfoFactory instanceof CachedProvider) ? new CachedProvider<>(clientInfoFactory) : clientInfoFactory;
        Provider navigatorFactory = NavigatorProvider.Holder.instance;
        // Same wrapping rule as the ClientInfo provider, applied to the shared NavigatorProvider
        // instance.
        this.serviceProvider = !(navigatorFactory instanceof CachedProvider) ? new CachedProvider<>(navigatorFactory) : navigatorFactory;
    }

    @Override
    public final AppPreferences appPreferences() {
        AppPreferences preferences = this.coreComponent.appPreferences();
        // Throws NullPointerException with this message when the core component answers null; the
        // forwarding accessors below follow the same rule.
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public final com.norravex.common.data.soap.SoapRetrofitHolder soapRetrofitHolder() {
        com.norravex.common.data.soap.SoapRetrofitHolder retrofitHolder = this.coreComponent.soapRetrofitHolder();
        Objects.requireNonNull(retrofitHolder, "Cannot return null from a non-@Nullable component method");
        return retrofitHolder;
    }

    @Override
    public final com.norravex.common.data.soap.BackupUploadApi backupUploadApi() {
        com.norravex.common.data.soap.BackupUploadApi uploadApi = this.coreComponent.backupUploadApi();
        Objects.requireNonNull(uploadApi, "Cannot return null from a non-@Nullable component method");
        return uploadApi;
    }

    @Override
    public final Context context() {
        Context context = this.coreComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    /**
     * Goes through the navigator provider built in the constructor.
     */
    @Override
    public final Navigator navigator() {
        return this.serviceProvider.get();
    }

    @Override
    public final Resources resources() {
        Resources resources = this.appModule.resources();
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }

    @Override
    public final MessageProvider messageProvider() {
        MessageProvider messageProvider = this.appModule.messageProvider();
        Objects.requireNonNull(messageProvider, "Cannot return null from a non-@Nullable component method");
        return messageProvider;
    }

    @Override
    public final DialogProvider dialogProvider() {
        DialogProvider dialogProvider = this.appModule.dialogProvider();
        Objects.requireNonNull(dialogProvider, "Cannot return null from a non-@Nullable component method");
        return dialogProvider;
    }

    @Override
    public final NetworkProvider networkProvider() {
        NetworkProvider networkProvider = this.coreComponent.networkProvider();
        Objects.requireNonNull(networkProvider, "Cannot return null from a non-@Nullable component method");
        return networkProvider;
    }

    @Override
    public final app.provider.Provider provider() {
        // Returns the core component's app.provider.Provider, not the javax.inject Provider type
        // imported here.
        app.provider.Provider provider = this.coreComponent.provider();
        Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
        return provider;
    }

    @Override
    public final ImageProvider imageProvider() {
        ImageProvider imageProvider = this.appModule.imageProvider();
        Objects.requireNonNull(imageProvider, "Cannot return null from a non-@Nullable component method");
        return imageProvider;
    }

    @Override
    public final Logger logger() {
        Logger logger = this.coreComponent.logger();
        Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
        return logger;
    }

    @Override
    public final com.norravex.common.data.soap.SoapXmlHolder soapXmlHolder() {
        com.norravex.common.data.soap.SoapXmlHolder xmlHolder = this.coreComponent.soapXmlHolder();
        Objects.requireNonNull(xmlHolder, "Cannot return null from a non-@Nullable component method");
        return xmlHolder;
    }

    @Override
    public final CredentialProvider credentialProvider() {
        CredentialProvider credentialProvider = this.coreComponent.credentialProvider();
        Objects.requireNonNull(credentialProvider, "Cannot return null from a non-@Nullable component method");
        return credentialProvider;
    }

    @Override
    public final StringProvider stringProvider() {
        StringProvider stringProvider = this.appModule.stringProvider();
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        return stringProvider;
    }

    @Override
    public final ClientInfo clientInfo() {
        return this.clientInfoProvider.get();
    }

    /**
     * Reads preferences from the core component on each get(); no value is kept between calls.
     */
    public static final class ApiProvider implements Provider<AppPreferences> {
        public final CoreComponent coreComponent;

        @Override
        public AppPreferences get() {
            AppPreferences preferences = this.coreComponent.appPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }

        public ApiProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }
    }

    /**
     * Same as ApiProvider, for the context.
     */
    public static final class ContextProvider implements Provider<Context> {
        public final CoreComponent coreComponent;

        @Override
        public Context get() {
            Context context = this.coreComponent.context();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        public ContextProvider(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }
    }

    @Override
    public final errors.ErrorHandler errorHandler() {
        // A new ErrorHandler on each call, over the module's string provider; throws if that
        // provider is null.
        return new errors.ErrorHandler(stringProvider());
    }

    // Backup screen: the app's one database, from the core component.
    @Override
    public final com.norravex.database.AppDatabase appDatabase() {
        // Forwarded without a null check, unlike the accessors above, so a null from the core
        // component is returned as is.
        return coreComponent.appDatabase();
    }

    @Override
    public final logging.Logger backupStatus() {
        // The same logger that logger() returns, with its null check.
        return logger();
    }

    // Backup run: one event bus for the app; the worker's chain comes from BackupWorkerInjector.
    public bus.EventBus eventBus;

    /**
     * Synchronized so that concurrent first calls create one bus; later calls return that bus.
     */
    @Override
    public final synchronized bus.EventBus eventBus() {
        if (eventBus == null) {
            eventBus = new bus.EventBus();
        }
        return eventBus;
    }

    @Override
    public final app.data.repo.LocalStore localStore() {
        // A new store on each call, over the core component's database and the context.
        return new app.data.repo.LocalStoreImpl(appDatabase(), context());
    }

    @Override
    public final pull.FilesPullManager filesPullManager() {
        // Each call builds a new manager with its own new LocalStore, running on the IO
        // dispatcher.
        return new filemanager.FilesPullManagerImpl(kotlinx.coroutines.Dispatchers.getIO(),
                localStore(), logger(), context());
    }

    @Override
    public final pull.ImagesPullManager imagesPullManager() {
        // Built like filesPullManager, with its own new LocalStore.
        return new filemanager.ImagesPullManagerImpl(kotlinx.coroutines.Dispatchers.getIO(),
                localStore(), logger(), context());
    }

    @Override
    public final void inject(com.norravex.backup.data.backup.upload.worker.BackupWorker worker) {
        // The injector is created per call with this component and does the injecting; nothing is
        // kept here.
        new com.norravex.backup.data.backup.upload.worker.BackupWorkerInjector(this).inject(worker);
    }

    // Backup settings sheet.
    @Override
    public final network.NetworkState settingsStore() {
        // A new NetworkState over the context on each call.
        return new network.NetworkState(context());
    }

    // The settings screens' DAO lookup: the database's DAOs, as the core component reads them.
    @Override
    public final provider.DataProvider dataProvider() {
        // The cast throws ClassCastException if the core component's response cache is not a
        // DataProvider.
        return (provider.DataProvider) coreComponent.responseCache();
    }
}
