/*
 * Provider that builds a Retrofit instance. It uses the provided HttpClient as the client, the
 * environment's base URL and the provided converter factory.
 */
package di;

import http.HttpClient;

import app.retrofit.Retrofit;

import retrofit2.Converter;

import environment.AppEnvironment;

import javax.inject.Provider;

import app.util2.Preconditions;

public final class OkHttpClientFactory implements Provider {
    public final Provider<HttpClient> okHttpClientProvider;

    public final Provider<Converter.Factory> converterFactoryProvider;

    public final Provider<AppEnvironment> appEnvironmentProvider;

    public OkHttpClientFactory(
            Provider<HttpClient> okHttpClientProvider,
            Provider<Converter.Factory> converterFactoryProvider,
            Provider<AppEnvironment> appEnvironmentProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
    }

    @java.lang.Override
    public java.lang.Object get() {
        HttpClient okHttpClient = okHttpClientProvider.get();
        Converter.Factory converterFactory = converterFactoryProvider.get();
        AppEnvironment appEnvironment = appEnvironmentProvider.get();
        // All three dependencies must be non-null, and each is checked before the builder is
        // touched.
        Preconditions.checkNotNullParameter(okHttpClient, "okHttpClient");
        Preconditions.checkNotNullParameter(converterFactory, "converterFactory");
        Preconditions.checkNotNullParameter(appEnvironment, "appEnvironment");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client = okHttpClient;
        // The base URL comes from AppEnvironment, so each environment decides which host requests
        // go to.
        builder.baseUrl(appEnvironment.getBaseUrl());
        builder.converterFactories.add(converterFactory);
        // build is called only after the client, base URL and converter factory have been set.
        return builder.build();
    }
}
