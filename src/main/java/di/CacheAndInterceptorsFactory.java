/*
 * Provider that assembles an HttpClient.Builder from a Cache and an InterceptorsContainer. It
 * first copies the application interceptors and then the network interceptors, each in iteration
 * order. It sets connect, read and write timeouts of 30 seconds each and attaches the cache. It
 * returns the builder itself rather than a built client.
 */
package di;

import okhttp3.Cache;
import http.HttpClient;
import okhttp3.Interceptor;

import interceptors.InterceptorsContainer;

import httputil.HttpUtil;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.util2.Preconditions;

import javax.inject.Provider;

public final class CacheAndInterceptorsFactory implements Provider {
    public final Provider<Cache> cacheProvider;

    public final Provider<InterceptorsContainer> interceptorsProvider;

    public CacheAndInterceptorsFactory(Provider<Cache> cacheProvider, Provider<InterceptorsContainer> interceptorsProvider) {
        this.cacheProvider = cacheProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public Object get() {
        Cache cache = cacheProvider.get();
        InterceptorsContainer interceptorsContainer = interceptorsProvider.get();
        // A null cache or container fails here, before any builder is created.
        Preconditions.checkNotNullParameter(cache, "cache");
        Preconditions.checkNotNullParameter(interceptorsContainer, "interceptorsContainer");
        HttpClient.Builder builder = new HttpClient.Builder();
        // Application interceptors go to builder.interceptors, separate from the network list
        // below. Any null entry fails the check.
        Iterator<Interceptor> it = interceptorsContainer.interceptors.iterator();
        while (it.hasNext()) {
            Interceptor interceptor = (Interceptor) it.next();
            Preconditions.checkNotNullParameter(interceptor, "interceptor");
            builder.interceptors.add(interceptor);
        }
        Iterator<Interceptor> it2 = interceptorsContainer.networkInterceptors.iterator();
        while (it2.hasNext()) {
            Interceptor interceptor2 = (Interceptor) it2.next();
            Preconditions.checkNotNullParameter(interceptor2, "interceptor");
            builder.networkInterceptors.add(interceptor2);
        }
        TimeUnit unit = TimeUnit.SECONDS;
        Preconditions.checkNotNullParameter(unit, "unit");
        // The 30-second value passes through HttpUtil.checkDuration, and whatever it returns is
        // stored as the timeout.
        builder.connectTimeout = HttpUtil.checkDuration("timeout", 30, unit);

        Preconditions.checkNotNullParameter(unit, "unit");
        builder.readTimeout = HttpUtil.checkDuration( "timeout", 30, unit);
        Preconditions.checkNotNullParameter(unit, "unit");
        builder.writeTimeout = HttpUtil.checkDuration( "timeout", 30, unit);
        builder.cache = cache;
        return builder;
    }
}
