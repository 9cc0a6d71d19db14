/*
 * Wires the app's object graph from one Context. Three chains share cached nodes: the context
 * gives preferences, which feed the credentials, client info and network helper. The context also
 * opens the database behind the response cache. The logger feeds the HTTP interceptors, then the
 * client, then one Retrofit, which serves both the SOAP holder and the upload API. The
 * constructor's order matters: a provider passed directly (not read inside a lambda) must already
 * be assigned, or a null would be captured.
 */
package dependency;

import android.content.Context;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;


import javax.inject.Provider;

import app.provider.DatabaseDaos;
import cache.ResponseCache;
import com.norravex.database.AppDatabase;

import di.CacheAndInterceptorsFactory;
import di.OkHttpClientFactory;
import di.RetrofitFactory;
import di.XmlConverterFactory;
import di.XmlSerializerFactory;
import environment.AppEnvironment;
import http.HttpClient;
import interceptors.InterceptorsContainer;
import nl.adaptivity.xmlutil.serialization.XML;
import okhttp3.Cache;
import retrofit2.Converter;
import retrofit2.Retrofit;

import app.backup.db.IndexedFactory;
import app.di.providers.SwitchingProvider;
import app.logging.BackupLogFile;
import app.logging.CompositeLogger;
import app.logging.FileLogger;
import app.logging.LogcatLogger;
import logging.Logger;
import logging.RunLogger;
import auth.credential.CredentialProvider;
import auth.credential.LocalStorageCredentialProvider;
import caching.CachedProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nethelper.NetworkHelper;
import network.NetworkProvider;
import prefshelper.PreferencesHelper;
import preferences.AppPreferences;
import strings.StringProvider;

/**
 * The application-wide dependencies built from the Context: preferences, strings, credentials,
 * the client info and the SOAP clients. Each is created once, on first use.
 */
public final class DependencyComponent {
    public final Context context;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<StringProvider> stringProviderProvider;
    public final Provider<CredentialProvider> credentialProviderProvider;
    public final Provider<ClientInfo> clientInfoProvider;
    public final Provider<SoapXmlHolder> soapXmlHolderProvider;
    public final Provider<SoapRetrofitHolder> soapRetrofitHolderProvider;
    public final Provider<BackupUploadApi> backupUploadApiProvider;
    public final Provider<Logger> loggerProvider;
    public final Provider<NetworkHelper> networkHelperProvider;
    public final Provider<PreferencesHelper> preferencesHelperProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<ResponseCache> responseCacheProvider;
    /**
     * An anonymous NetworkProvider with no overrides.
     */
    public final NetworkProvider networkProvider = new NetworkProvider() {
    };
    public final app.provider.Provider provider = null;

    public DependencyComponent(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        // Not cached, since it only returns the one Context it captured.
        Provider<Context> contextProvider = () -> context;
        // Built by the app's bindings (app.di.providers.SwitchingProvider, by id), each once, on first use.
        // The private preferences file "app".
        this.appPreferencesProvider = new CachedProvider<>(new SwitchingProvider(new SwitchingProvider(contextProvider, 7), 12));
        this.stringProviderProvider = new CachedProvider<>(new SwitchingProvider(contextProvider, 17));
        // Preferences are read inside the lambda, so they are built only when credentials are
        // first requested.
        this.credentialProviderProvider = new CachedProvider<>(() -> new LocalStorageCredentialProvider(appPreferencesProvider.get()));
        // The factory itself is not cached; the CachedProvider below makes it run once, and the
        // cast is needed because IndexedFactory yields Object.
        Provider<Object> clientInfoFactory = new IndexedFactory(contextProvider, appPreferencesProvider, 9);
        this.clientInfoProvider = new CachedProvider<>(() -> (ClientInfo) clientInfoFactory.get());
        // The appPreferencesProvider field is read now, so it must be assigned above. Because that
        // field is a CachedProvider, the helper and the credentials share one preferences object.
        this.networkHelperProvider = new CachedProvider<>(new SwitchingProvider(appPreferencesProvider, 9));
        this.preferencesHelperProvider = new CachedProvider<>(new SwitchingProvider(contextProvider, 16));
        // The app's one database file; opened on first use.
        this.appDatabaseProvider = new CachedProvider<>(new SwitchingProvider(contextProvider, 18));
        // Wraps the same cached database instance, so both providers see one open database.
        this.responseCacheProvider = new CachedProvider<>(() -> new DatabaseDaos(appDatabaseProvider.get()));
        // Console and backup_logs file logging, as the run's log.
        this.loggerProvider = new CachedProvider<>(() -> new RunLogger(new CompositeLogger(new LogcatLogger(),
                new FileLogger(new LogcatLogger(), (BackupLogFile) new SwitchingProvider(contextProvider, 8).get()))));
        // The SOAP stack, as the factories in di/ build it: the XML format, its converter, an
        // OkHttp client with a 25 MiB cache in cacheDir/http and BASIC logging into the app's log,
        // then Retrofit.
        Provider<XML> xmlProvider = new CachedProvider<>(() -> (XML) XmlSerializerFactory.InstanceHolder.instance.get());
        // The holder and the converter below both go through the cached xmlProvider, so they share
        // one XML instance.
        this.soapXmlHolderProvider = new CachedProvider<>(new SwitchingProvider(xmlProvider, 11));
        Provider<Converter.Factory> converterProvider = new CachedProvider<>(new XmlConverterFactory(xmlProvider));
        Provider<Cache> cacheProvider = new CachedProvider<>(new SwitchingProvider(contextProvider, 6));
        // Neither this nor builderProvider is cached; the cached client above them makes both run
        // once, when the client is first built. loggerProvider must be assigned before this line.
        Provider<InterceptorsContainer> interceptorsProvider = new SwitchingProvider(new SwitchingProvider(loggerProvider, 3), 4);
        Provider<HttpClient.Builder> builderProvider = new CacheAndInterceptorsFactory(cacheProvider, interceptorsProvider);
        // By its type parameter, RetrofitFactory yields the HttpClient here, and
        // OkHttpClientFactory the Retrofit.
        Provider<HttpClient> clientProvider = new CachedProvider<>(new RetrofitFactory(builderProvider));
        // AppEnvironment::new gives the factory a new AppEnvironment on each request;
        // AppEnvironment throws IllegalStateException if backup.baseUrl is unset.
        Provider<Retrofit> retrofitProvider = new CachedProvider<>(new OkHttpClientFactory(clientProvider, converterProvider, AppEnvironment::new));
        this.soapRetrofitHolderProvider = new CachedProvider<>(new SwitchingProvider(retrofitProvider, 10));
        // Uses the same cached Retrofit as the SOAP holder, so both share one HTTP client and
        // cache.
        this.backupUploadApiProvider = new CachedProvider<>(new SwitchingProvider(retrofitProvider, 5));
    }
}
