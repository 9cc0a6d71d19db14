/*
 * Builds the object graph behind the settings and scan-state view models from an AppComponent. The
 * Builder picks which AppComponent to use, and ComponentImpl wires providers in dependency order:
 * small adapters read values from the AppComponent on each get(), factories combine them into
 * repositories, use cases and view models, and DoubleCheck wraps the ones that must be created
 * once, on first get(), and then shared. Both view models end up in a class-keyed map behind one
 * cached ViewModelProvider.Factory provider.
 */
package component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import app.cache.protection.CacheCleaner;
import app.cache.protection.ServiceFactory;

import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import db.BackupRepositoryProvider;
import di.AppComponent;
import dispatchers.DispatchersModule;
import logging.Logger;
import preferences.AppPreferences;
import backup.protect.BackupProviderFactory;
import repository.CacheRepository;
import settings.SettingsRepository;
import accountapi.AccountSoapApi;
import kotlinx.coroutines.CoroutineDispatcher;
import usecase.ClearDataBaseUseCase;
import usecase.GetAccountUseCase;
import rescan.RescanStarter;
import network.NetworkState;
import app.di.providers.SwitchingProvider;
import app.settings.viewmodel.ScanStateViewModel;
import app.settings.viewmodel.SettingsViewModel;

import provider.DataProvider;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class DaggerComponent {

    /**
     * Callers set one of the builder's AppComponent fields and then call build().
     */
    public static ComponentContract.Builder builder() {
        return new Builder();
    }

    /**
     * Exposes every provider of the graph as a public field, so other code can pull any dependency
     * directly; all fields are filled once, in the constructor.
     */
    public static final class ComponentImpl implements ComponentContract {

        public final AppComponent appModule;

        // The sheets read the app component under this name.
        public final AppComponent appComponent;

        /**
         * Reads the DataProvider from the AppComponent on every get(); its only use here is as the
         * input of cacheCleaner.
         */
        public Provider<DataProvider> provider;

        public Provider<CacheCleaner> cacheCleaner;

        /**
         * Cached wrapper around cacheCleaner; the single instance it hands out is the
         * CacheRepository that backupProvider receives.
         */
        public Provider<CacheRepository> cacheProvider;

        public Provider<SoapRetrofitHolder> soapRetrofitHolder;

        /**
         * Cached, so the AccountSoapApi is built from the Retrofit holder on first get() and
         * reused afterwards.
         */
        public Provider<AccountSoapApi> switchingSource;

        public Provider<ClientInfo> clientInfo;

        public Provider<SoapXmlHolder> soapXmlHolder;

        /**
         * Not cached; it is only handed on through its cached wrapper, protectionService.
         */
        public Provider<SettingsRepository> backupProvider;

        public Provider<SettingsRepository> protectionService;

        public Provider<Logger> logger;

        /**
         * Cached GetAccountUseCase, built from the shared settings repository and the logger.
         */
        public Provider<GetAccountUseCase> backupRepository;

        public Provider<ClearDataBaseUseCase> cacheRepository;

        public Provider<CoroutineDispatcher> scheduler;

        public Provider<AppPreferences> appPreferences;

        /**
         * Unlike the use cases it depends on, this provider is not wrapped in DoubleCheck.
         */
        public Provider<SettingsViewModel> settingsViewModel;

        public Provider<Context> context;

        public Provider<RescanStarter> scanRepository;

        public Provider<NetworkState> settingsStore;

        public Provider<ScanStateViewModel> scanStateViewModel;

        public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

        /**
         * Maps each view-model class to its provider rather than to an instance.
         */
        public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModels;

        public ComponentImpl(
                final AppComponent appModule,
                final ViewModelModule viewModelModule
        ) {

            this.appModule = appModule;
            this.appComponent = appModule;

            // The adapters call their AppComponent method at each get(), not here, so a null from
            // the AppComponent surfaces only when that value is first requested.
            this.provider = new RepositoryProvider(appModule);

            this.cacheCleaner = new ServiceFactory(provider, 0);
            // The raw cast lets a Provider<CacheCleaner> stand where a Provider<CacheRepository>
            // is expected; the element type is not checked until a caller uses the value.
            this.cacheProvider = DoubleCheck.provider((Provider) cacheCleaner);

            this.soapRetrofitHolder = new SoapProvider(appModule);
            this.switchingSource = DoubleCheck.provider(
                    new SwitchingProvider(soapRetrofitHolder, 25));

            this.clientInfo = new ClientInfoProvider(appModule);
            this.soapXmlHolder = new SoapClientProvider(appModule);

            // Every provider passed in must already be assigned above; handing over a field that
            // is still null would give the factory a null dependency.
            this.backupProvider = new BackupProviderFactory(
                    cacheProvider,
                    switchingSource,
                    clientInfo,
                    soapXmlHolder,
                    13
            );

            // Wrapping makes the repository one shared instance, so the GetAccountUseCase and
            // ClearDataBaseUseCase built below both work on the same SettingsRepository.
            this.protectionService = DoubleCheck.provider((Provider) backupProvider);

            this.logger = new LicenseProvider(appModule);

            this.backupRepository = DoubleCheck.provider(
                    new BackupRepositoryProvider(
                            protectionService,
                            logger,
                            11
                    )
            );

            this.cacheRepository = DoubleCheck.provider(
                    new ServiceFactory(protectionService, 2));

            // DispatchersModule.Holder.INSTANCE serves directly as the dispatcher provider;
            // DoubleCheck keeps the first dispatcher it returns.
            var schedulerUser = DispatchersModule.Holder.INSTANCE;
            this.scheduler = DoubleCheck.provider(schedulerUser);

            // Not cached, so settingsViewModel, scanRepository and scanStateViewModel each reach
            // the AppComponent's appPreferences() whenever they call get().
            this.appPreferences = new ServiceProvider(appModule);

            this.settingsViewModel = new BackupProviderFactory(
                    backupRepository,
                    cacheRepository,
                    scheduler,
                    appPreferences,
                    11
            );

            this.context = new ContextProvider(appModule);

            this.scanRepository = new BackupRepositoryProvider(
                    context,
                    appPreferences,
                    10
            );

            this.settingsStore = new SettingsProvider(appModule);

            // Fully qualified because the simple name ServiceFactory already refers to the
            // imported class from app.cache.protection.
            this.scanStateViewModel = new app.backup.viewmodel.ServiceFactory(
                    scanRepository,
                    appPreferences,
                    settingsStore,
                    4
            );

            // Sized for the two view-model entries put below.
            MapProviderFactory.Builder mapFactoryBuilder = MapProviderFactory.builder(2);
            mapFactoryBuilder.put(
                    SettingsViewModel.class,
                    settingsViewModel);

            mapFactoryBuilder.put(
                    ScanStateViewModel.class,
                    scanStateViewModel);

            this.viewModels = mapFactoryBuilder.build();
            // Cached, so one factory object serves all requests and the view-model map is read
            // only once, on its first get().
            this.viewModelFactoryProvider = DoubleCheck.provider(
                    new ViewModelsProvider(viewModels)
            );
        }

        /**
         * Adapts AppComponent.settingsStore() to a raw Provider; like the other adapters below, it
         * holds no value of its own and asks the AppComponent again on every get().
         */
        public static final class SettingsProvider implements Provider {

            public final AppComponent module;

            public SettingsProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var store = module.settingsStore();
                // Throws NullPointerException with this message when the AppComponent returns
                // null, instead of letting null reach the factories.
                Objects.requireNonNull(
                        store,
                        "Cannot return null from a non-@Nullable component method"
                );
                return store;
            }
        }

        public static final class ContextProvider implements Provider {

            public final AppComponent module;

            public ContextProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var context = module.context();
                Objects.requireNonNull(
                        context,
                        "Cannot return null from a non-@Nullable component method"
                );
                return context;
            }
        }

        public static final class ServiceProvider implements Provider {

            public final AppComponent module;

            public ServiceProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var prefs = module.appPreferences();
                Objects.requireNonNull(
                        prefs,
                        "Cannot return null from a non-@Nullable component method"
                );
                return prefs;
            }
        }

        public static final class LicenseProvider implements Provider {

            public final AppComponent module;

            public LicenseProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var l = module.logger();
                Objects.requireNonNull(
                        l,
                        "Cannot return null from a non-@Nullable component method"
                );
                return l;
            }
        }

        public static final class SoapClientProvider implements Provider {

            public final AppComponent module;

            public SoapClientProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var holder = module.soapXmlHolder();
                Objects.requireNonNull(
                        holder,
                        "Cannot return null from a non-@Nullable component method"
                );
                return holder;
            }
        }

        public static final class ClientInfoProvider implements Provider {

            public final AppComponent module;

            public ClientInfoProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var info = module.clientInfo();
                Objects.requireNonNull(
                        info,
                        "Cannot return null from a non-@Nullable component method"
                );
                return info;
            }
        }

        public static final class SoapProvider implements Provider {

            public final AppComponent module;

            public SoapProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var holder = module.soapRetrofitHolder();
                Objects.requireNonNull(
                        holder,
                        "Cannot return null from a non-@Nullable component method"
                );
                return holder;
            }
        }

        public static final class RepositoryProvider implements Provider {

            public final AppComponent module;

            public RepositoryProvider(AppComponent module) {
                this.module = module;
            }

            @Override
            public Object get() {
                final var provider = module.dataProvider();
                Objects.requireNonNull(
                        provider,
                        "Cannot return null from a non-@Nullable component method"
                );
                return provider;
            }
        }
    }

    /**
     * Accepts the AppComponent under any of three field names and resolves them in build().
     */
    public static final class Builder implements ComponentContract.Builder {

        public AppComponent module;

        // The settings sheets set the same component under these names.
        public AppComponent coreComponent;

        public AppComponent appComponent;

        public ComponentContract build() {
            // An explicitly set module wins; otherwise coreComponent is used before appComponent,
            // and if all three are null module stays null and the check below throws.
            if (module == null) {
                module = coreComponent != null ? coreComponent : appComponent;
            }
            // fails when the app component has not been set
            Preconditions.checkBuilderRequirement(module, AppComponent.class);
            return new ComponentImpl(module, null);
        }
    }
}
