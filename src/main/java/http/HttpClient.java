/*
 * Builds one OkHttpClient from a mutable Builder and acts as a Call.Factory by handing each
 * request to that client. Callers fill in the Builder first. The constructor copies its lists and
 * values into a local OkHttp builder, so changes made to the Builder afterwards don't reach a
 * client that is already built.
 */
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The OkHttp client as the DI factories build it: they fill the public builder fields, and the
 * client is made from them.
 */
public final class HttpClient implements Call.Factory {
    public final OkHttpClient client;

    public HttpClient(Builder builder) {
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            okHttp.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : builder.networkInterceptors) {
            okHttp.addNetworkInterceptor(interceptor);
        }
        // The ints are read as milliseconds; OkHttp treats 0 as no timeout and rejects negative
        // values.
        okHttp.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        okHttp.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        okHttp.writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        // A null cache, the field's default, leaves the client without a response cache.
        okHttp.cache(builder.cache);
        this.client = okHttp.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
        /** Timeouts in milliseconds; OkHttp's default is 10 s. */
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public int writeTimeout = 10_000;
        public Cache cache;
    }
}
