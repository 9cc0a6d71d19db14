/*
 * Provider that turns the provided HttpClient.Builder into an HttpClient by passing it to the
 * HttpClient constructor.
 */
package di;

import http.HttpClient;

import app.util2.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Provider {
    public final Provider<HttpClient.Builder> builderProvider;


    @java.lang.Override
    public java.lang.Object get() {
        HttpClient.Builder okHttpClientBuilder = builderProvider.get();
        Preconditions.checkNotNullParameter(okHttpClientBuilder, "okHttpClientBuilder");
        return new HttpClient(okHttpClientBuilder);
    }


    public RetrofitFactory(final Provider<HttpClient.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }
}
