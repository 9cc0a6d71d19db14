/*
 * Describes an API by a name and a client builder, typed by an options interface that the nested
 * option types refine to carry either an Account or a GoogleSignInAccount. ApiClient lists the
 * connection lifecycle and capability queries that a built client must answer. ClientBuilder
 * creates clients: its deprecated overload casts the GoogleApiClient callback types to the
 * internal callback types and forwards them to the main overload, which throws unless a subclass
 * overrides it. ClientBase and the client key classes are empty types that only connect generic
 * parameters.
 */
package auth.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * Описание API: имя и построитель клиента.
 *
 * @param <O> The options type.
 */
public final class Api<O extends Api.ApiOptions> {
    public final String name;
    /**
     * The wildcard client type means a buildClient call made through this field returns the client
     * only as ApiClient, not as its concrete type.
     */
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * The shared type parameter T makes the compiler require that the builder and the key name the
     * same client type.
     */
    public <T extends ApiClient> Api(String name, ClientBuilder<T, O> clientBuilder, ClientKey<T> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    /**
     * Базовый интерфейс для опций Api.
     */
    public interface ApiOptions {
        /**
         * Опции для Api с аккаунтом типа {@link Account}.
         */
        public interface AccountOptions extends ApiOptions {
            Account getAccount();
        }

        /**
         * Опции для Api с аккаунтом типа {@link GoogleSignInAccount}.
         */
        public interface GoogleOptions extends ApiOptions {
            GoogleSignInAccount getSignInAccount();
        }
    }

    public interface ApiClient extends ClientBase {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        boolean isConnected();

        boolean isConnecting();

        void disconnect(String reason);

        int getMinApkVersion();

        void checkAvailability(BaseGmsClient.SignOutCallbacks listener);

        boolean requiresSignIn();

        boolean requiresGooglePlayService();

        Feature[] getAvailableFeatures();

        String getEndpointPackageName();

        String getTrackingPackageName();

        void getRemoteService(IAccountAccessor accessor, Set<Scope> requiredScopes);

        Set<Scope> getScopes();
    }

    public static abstract class ClientBuilder<T extends ApiClient, O> extends BaseClientBuilder<T, O> {
        @Deprecated
        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
            // These casts succeed only when the passed objects also implement the internal
            // callback interfaces; otherwise this overload throws ClassCastException before
            // anything is built.
            return buildClient(context, looper, clientSettings, options, (ConnectionCallbacks) callbacks, (OnConnectionFailedListener) failedListener);
        }

        /**
         * Users must implement this method to support their API.
         */
        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            // Subclasses must override this overload, because calling it directly or through the
            // deprecated overload fails here.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static class BaseClientBuilder<T extends ClientBase, O> {
    }

    /**
     * Базовый интерфейс клиента Api.
     */
    public interface ClientBase {
    }

    /**
     * Базовый ключ клиента.
     */
    public static class ClientKeyBase<C extends ClientBase> {
    }

    /**
     * Ключ клиента.
     */
    public static final class ClientKey<C extends ApiClient> extends ClientKeyBase<C> {
    }
}
