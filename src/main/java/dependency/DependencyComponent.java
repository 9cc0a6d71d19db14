package dependency;

import android.content.Context;
import android.content.SharedPreferences;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import java.io.File;
import java.util.Collections;

import javax.inject.Provider;

import androidx.room.Room;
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
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;

import app.backup.db.IndexedFactory;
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
import nethelper.NetworkHelperImpl;
import network.NetworkProvider;
import prefshelper.PreferencesHelper;
import prefshelper.PreferencesHelperImpl;
import preferences.AppPreferences;
import preferences.SharedAppPreferences;
import strings.StringProvider;
import strings.StringProviderImpl;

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
    public final NetworkProvider networkProvider = new NetworkProvider() {
    };
    public final app.provider.Provider provider = null;

    public DependencyComponent(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.appPreferencesProvider = new CachedProvider<>(() -> {
            // The private preferences file "app".
            SharedPreferences preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            return new SharedAppPreferences(preferences);
        });
        this.stringProviderProvider = new CachedProvider<>(() -> new StringProviderImpl(context));
        this.credentialProviderProvider = new CachedProvider<>(() -> new LocalStorageCredentialProvider(appPreferencesProvider.get()));
        Provider<Object> clientInfoFactory = new IndexedFactory(() -> context, appPreferencesProvider, 9);
        this.clientInfoProvider = new CachedProvider<>(() -> (ClientInfo) clientInfoFactory.get());
        this.networkHelperProvider = new CachedProvider<>(() -> new NetworkHelperImpl(appPreferencesProvider.get()));
        this.preferencesHelperProvider = new CachedProvider<>(() -> new PreferencesHelperImpl(context));
        // The app's one database file; opened on first use.
        this.appDatabaseProvider = new CachedProvider<>(() -> Room.databaseBuilder(context, AppDatabase.class, "app_db_backup").build());
        this.responseCacheProvider = new CachedProvider<>(() -> new DatabaseDaos(appDatabaseProvider.get()));
        // The SOAP stack, as the factories in di/ build it: the XML format, its converter, an
        // OkHttp client with a 25 MiB cache in cacheDir/http and BASIC logging, then Retrofit.
        Provider<XML> xmlProvider = new CachedProvider<>(() -> (XML) XmlSerializerFactory.InstanceHolder.instance.get());
        this.soapXmlHolderProvider = new CachedProvider<>(() -> new SoapXmlHolder(xmlProvider.get()));
        Provider<Converter.Factory> converterProvider = new CachedProvider<>(new XmlConverterFactory(xmlProvider));
        Provider<Cache> cacheProvider = new CachedProvider<>(() -> new Cache(new File(context.getCacheDir(), "http"), 26214400L));
        Provider<InterceptorsContainer> interceptorsProvider = () -> {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            return new InterceptorsContainer(Collections.singletonList(logging), Collections.emptyList());
        };
        Provider<HttpClient.Builder> builderProvider = new CacheAndInterceptorsFactory(cacheProvider, interceptorsProvider);
        Provider<HttpClient> clientProvider = new CachedProvider<>(new RetrofitFactory(builderProvider));
        Provider<Retrofit> retrofitProvider = new CachedProvider<>(new OkHttpClientFactory(clientProvider, converterProvider, AppEnvironment::new));
        this.soapRetrofitHolderProvider = new CachedProvider<>(() -> new SoapRetrofitHolder(retrofitProvider.get()));
        this.backupUploadApiProvider = new CachedProvider<>(() -> retrofitProvider.get().create(BackupUploadApi.class));
        // Console and backup_logs file logging, as the run's log.
        this.loggerProvider = new CachedProvider<>(() -> new RunLogger(new CompositeLogger(new LogcatLogger(),
                new FileLogger(new LogcatLogger(), new BackupLogFile(context)))));
    }
}
