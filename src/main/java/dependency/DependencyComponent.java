package dependency;

import android.content.Context;
import android.content.SharedPreferences;

import com.norravex.common.data.soap.BackupUploadApi;
import com.norravex.common.data.soap.SoapRetrofitHolder;
import com.norravex.common.data.soap.SoapXmlHolder;
import com.norravex.common.data.soap.UploadApi;
import com.norravex.common.data.soap.model.request.account.ClientInfo;

import javax.inject.Provider;

import app.backup.db.IndexedFactory;
import app.log.Logger;
import auth.credential.CredentialProvider;
import auth.credential.LocalStorageCredentialProvider;
import caching.CachedProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import network.NetworkProvider;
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
    public final Provider<UploadApi> uploadApiProvider;
    public final Provider<BackupUploadApi> backupUploadApiProvider;
    public final Provider<Logger> loggerProvider;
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
        this.clientInfoProvider = new CachedProvider<>(new IndexedFactory(() -> context, appPreferencesProvider, 9));
        this.soapXmlHolderProvider = new CachedProvider<>(SoapNetwork.xmlHolder());
        this.soapRetrofitHolderProvider = new CachedProvider<>(SoapNetwork.retrofitHolder(context, soapXmlHolderProvider));
        this.uploadApiProvider = new CachedProvider<>(SoapNetwork.uploadApi(soapRetrofitHolderProvider));
        this.backupUploadApiProvider = new CachedProvider<>(SoapNetwork.backupUploadApi(soapRetrofitHolderProvider));
        this.loggerProvider = new CachedProvider<>(SoapNetwork.logger(context));
    }
}
